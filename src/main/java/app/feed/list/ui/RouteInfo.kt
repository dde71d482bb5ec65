package app.feed.list.ui

import kotlin.String as Destination

class RouteInfo(val key: String, val target: Destination, val label: String)
