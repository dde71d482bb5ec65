/*
 * A result type whose payload is a VersionedResource of T.
 */
package app.feed.list.ui

import app.feed.list.ui.ApiResponse as BaseResult

class PageResultHolder<T> : BaseResult<VersionedResource<T>>()
