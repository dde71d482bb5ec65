/*
 * A read-only holder for three strings: a key, a target and a label.
 */
package app.feed.list.ui

import kotlin.String

class RouteInfo(val key: String, val target: String, val label: String)
