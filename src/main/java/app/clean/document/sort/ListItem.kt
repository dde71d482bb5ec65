package app.clean.document.sort

import androidx.viewpager.widget.ViewPager
import app.selection.SelectionStore

/**
 * The document clean page's tab pager listener: a choice is made on one list, so turning to
 * another tab drops it.
 */
class ListItem(private val host: MainTabsFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        if (host.isAdded) SelectionStore.getInstance().clearSelection()
    }
}
