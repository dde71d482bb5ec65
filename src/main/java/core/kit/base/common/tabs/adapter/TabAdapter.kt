package core.kit.base.common.tabs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.core.base.common.tabs.model.TabItem

/** The view pager's pages: the page made for each tab, titled with the tab's text. */
class TabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var items: List<TabItem> = emptyList()
        private set

    /** Shows [tabs] from now on. */
    fun update(tabs: List<TabItem>) {
        items = tabs.toList()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = items[position].fragment!!

    override fun getItemId(position: Int): Long = items[position].type.toLong()

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence = items[position].tabType

    override fun getItemPosition(`object`: Any): Int {
        val index = items.indexOfFirst { it.fragment === `object` }
        return if (index >= 0) index else POSITION_NONE
    }
}
