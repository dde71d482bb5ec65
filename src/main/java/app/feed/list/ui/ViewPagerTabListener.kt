/*
 * Keeps a ViewPager2 in step with a TabLayout by moving the pager to each newly selected tab's
 * position. Unselect and reselect events change nothing.
 */
package app.feed.list.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class ViewPagerTabListener(private var pager: ViewPager2) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab leaves the current page unchanged.
        tab?.let { pager.currentItem = it.position }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
