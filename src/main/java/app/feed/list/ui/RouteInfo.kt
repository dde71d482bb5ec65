package app.feed.list.ui

import app.core.base.common.ui.route.Destination

class RouteInfo(val key: String, val target: Destination, val label: String)
