package app.feed.list.ui

import app.platform.sdk.core.model.tab.TabConfig

class TabInfo(val title: String, val config: TabConfig)
