/*
 * Contract for a screen that owns a ViewPager, its TabLayout and the TabItem list behind them,
 * with replace-by-position and clear.
 */
package app.ui.tabs

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.core.base.common.tabs.model.TabItem

interface TabsHost {
    fun getViewPager(): ViewPager
    fun getTabLayout(): TabLayout
    fun getTabs(): List<TabItem>
    fun setTabAt(position: Int, tab: TabItem)
    fun clearTabs()
}
