package app.news.list

import android.os.Looper
import app.feed.item.FeedItem
import app.fragment.pager.FragmentCache
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.news.cache.model.CacheEntry
import app.ui.overlay.render.BaseViewFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsSingleViewModelTest {

    private fun items(vararg titles: String) = titles.map { FeedItem().apply { title = it } }

    @Test
    fun firstPageComesFromThePreloadWithAnAdRowAfterEachPageAndPageTwoStopsAtTheHiddenApi() {
        FragmentCache.getInstance().apply { enabled = false; maxLoaded = 1; pageLimit = 3 }
        // what the preload (NewsCacheManager.load) left for the first category
        val cache = NewsCacheManager.getInstance()
        cache.cachedTabIndex = NewsLoadManager.instance.version()
        cache.cachedKey = "top"
        cache.cachedPages = items("a", "b", "c", "d", "e", "f", "g")

        val viewModel = NewsSingleViewModelFactory().create(NewsSingleViewModel::class.java)
        viewModel.loadNews(true, "top")
        shadowOf(Looper.getMainLooper()).idle()

        val page1 = viewModel.newsResult.value!!
        assertTrue(page1.isSuccess())
        assertNull(cache.cachedPages) // the preload is used once
        // one item on the first screen, then an ad row after every 3 items
        val rows = viewModel.insertRandomItems(true, page1.payload!!)
        assertEquals(listOf("a", "ad", "b", "c", "d", "ad", "e", "f", "g"),
            rows.map { if (it is CacheEntry) "ad" else (it as FeedItem).title })
        assertTrue(rows.filterIsInstance<CacheEntry>().all { it.value is BaseViewFactory })
        // the next page carries the spacing on: 3 items since the last ad, so it opens with one
        assertTrue(viewModel.insertRandomItems(false, items("h", "i"))[0] is CacheEntry)

        // page 2 asks the news API, whose address is a hidden string: a failed result, nothing cached
        viewModel.loadNews(false, "top")
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.olderNewsResult.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(viewModel.olderNewsResult.value!!.isSuccess())
    }
}
