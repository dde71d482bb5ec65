/*
 * Keeps a TabLayout in step with a ViewPager2: scroll offsets move the tab strip, a selected page
 * selects its tab, and the position then goes to the consumer. The last two scroll states are kept
 * so a settle after a drag can be told apart from one that starts from idle.
 */
package app.feed.list.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.functions.Consumer

class TabPageChangeListener(
    var tabLayout: TabLayout,
    val pageSelectedConsumer: Consumer<Int>
) : ViewPager2.OnPageChangeCallback() {
    var scrollState = 0
    var previousScrollState = 0

    override fun onPageScrollStateChanged(state: Int) {
        previousScrollState = scrollState
        scrollState = state
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // With ViewPager2 states 0 idle, 1 dragging and 2 settling, tab text is only skipped while
        // settling after something other than a drag; for example idle 0 then settling 2 gives
        // false.
        val updateText = (!(scrollState == 2) || previousScrollState == 1)
        // The indicator is skipped only when settling follows idle directly, so a settle after a
        // drag still moves it.
        val updateIndicator = (!(scrollState == 2) || !(previousScrollState == 0))
        tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator)
    }

    override fun onPageSelected(position: Int) {
        // getTabAt gives null for a position with no tab, so selection is guarded, but the
        // consumer is called either way.
        val tab = tabLayout.getTabAt(position)
        if (tab != null) {
            tab.select()
        }
        pageSelectedConsumer.accept(position)
    }
}
