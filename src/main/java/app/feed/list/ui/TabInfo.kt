/*
 * Pairs a tab's display title with its badge configuration.
 */
package app.feed.list.ui

import app.ui.tab.badge.TabConfig

class TabInfo(val title: String, val config: TabConfig)
