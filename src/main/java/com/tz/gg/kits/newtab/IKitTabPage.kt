package com.tz.gg.kits.newtab

import androidx.viewpager.widget.ViewPager
import app.core.base.common.tabs.model.TabItem
import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.newtab.item.IIconTextTabItem

/**
 * A screen whose pages are tabs: it gives [TabsManager] its tab bar, its pager and its tab items,
 * and hears which tab is selected.
 */
interface IKitTabPage {

    fun getTabLayout(): TabLayout

    fun getViewPager(): ViewPager

    /** The tabs to show, in order; null when there are none. */
    fun getTabItems(): List<IIconTextTabItem>?

    fun onTabSelected(position: Int, item: IIconTextTabItem?)

    /** [getTabItems] as the manager keeps them. */
    fun getTabs(): List<TabItem>? = getTabItems()?.map { TabItem.of(it) }

    fun selectTab(position: Int, tab: TabItem?) = onTabSelected(position, tab?.item)

    /** Called once the tab bar is filled. */
    fun onTabsReady() {
    }
}
