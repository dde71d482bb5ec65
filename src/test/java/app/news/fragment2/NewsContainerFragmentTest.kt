package app.news.fragment2

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.feed.item.FeedItem
import app.feed.item.ItemDescriptor
import app.feed.item.StringPair
import app.fragment.pager.FragmentCache
import app.fragment.pager.PagerHost
import app.news.cache.NewsCacheManager
import app.news.cache.model.CacheEntry
import app.news.list.FragmentRouter
import app.news.multi.viewmodel.NewsMultiFragment
import app.screen.model.Result2
import cn.wpandroideb.lictsalloy.vs.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsContainerFragmentTest {

    private fun item(title: String, type: Int = 0) = FeedItem().apply { this.title = title; iconUrl = title; this.type = type }

    @Test
    fun theNewsPageShowsThePreloadedCategoriesAndTheFirstListPutsATypeOneItemOnTopWithAdRows() {
        FragmentCache.getInstance().apply { enabled = false; maxLoaded = 1; pageLimit = 3 }
        FragmentCache.getInstance().observers.update(Result2(1)) // no news source known yet
        // what the preload (NewsCacheManager.load) left: the categories and the first one's page 1
        val source = ItemDescriptor("", "") // its kind is the loader mode the preload used
        val cache = NewsCacheManager.getInstance()
        cache.cachedTabIndex = source.kind
        cache.cachedTabs = listOf(StringPair("Top", "top"), StringPair("Tech", "tech"))
        cache.cachedKey = "top"
        cache.cachedPages = listOf(item("a"), item("b"), item("c", type = 1), item("d"), item("e"))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the page the app's PagerHost gives the lock screen and the main tab
        val page = PagerHost.getInstance().createFragment(0, "news") as NewsContainerFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // the online config names the news source (not Toutiao): the multi-tab news goes in
        FragmentCache.getInstance().observers.update(Result2(0, "", source))
        shadowOf(Looper.getMainLooper()).idle()

        val multi = page.child as NewsMultiFragment
        val tabs = multi.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Top", "Tech"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val list = multi.childFragmentManager.fragments.filterIsInstance<FragmentRouter>().first()
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter.items.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // the type-1 item moved to the top, one item on the first screen, then an ad row every 3
        assertEquals(listOf("c", "ad", "b", "a", "d", "ad", "e"),
            list.adapter.items.map { if (it is CacheEntry) "ad" else (it as FeedItem).title })
        // and the rows are drawn: the first one shows its title
        val recycler = list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.refresh_recycler)
        recycler.measure(1080, 1920); recycler.layout(0, 0, 1080, 1920)
        assertEquals("c", recycler.getChildAt(0).findViewById<android.widget.TextView>(R.id.news_item_title).text.toString())
    }
}
