package app.feed.list.ui

internal class PageResultHolder<T> : BaseResult<VersionedResource<T>>()
