package app.feed.list.ui

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsFeedFragmentTest {

    @Test
    fun theTabPageShowsTheLoadedTabsThenItsFirstListStopsOnTheHiddenBaseUrl() {
        // the tabs the news API gave last, still fresh in the feed's tab cache
        ApiHolder.cache.put(listOf(FeedItem("Hot", "1001"), FeedItem("Sports", "1002")))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewsFeedFragment()

        // the first tab's list asks the news API, whose base URL is a hidden string (ApiHolder.kt:67)
        assertThrows(IllegalArgumentException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }

        val tabs = fragment.binding.tabLayout
        assertEquals(2, tabs.tabCount)
        assertEquals("Hot", (tabs.getTabAt(0)!!.customView as TextView).text.toString())
        assertEquals("Sports", (tabs.getTabAt(1)!!.customView as TextView).text.toString())
        assertEquals(2, fragment.binding.viewPager.adapter!!.itemCount)
    }
}
