package app.news.cache

import app.feed.item.FeedItem
import app.feed.item.ItemDescriptor
import app.feed.item.StringPair
import app.fragment.pager.FragmentCache
import app.screen.model.Result2
import app.screen.model.ValueConsumer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsCacheManagerTest {

    @Test
    fun preloadWithThe360ConfigStopsAtTheHiddenApiAddressAndCachesNothing() {
        // the online config chose the 360 news (a named sdk type: loader mode 0)
        FragmentCache.getInstance().observers.setValue(Result2(0, "", ItemDescriptor("360", "app-1")))
        assertEquals(0, NewsLoadManager.instance.mode)

        val done = CountDownLatch(1)
        var loaded: Boolean? = null
        NewsCacheManager.getInstance().load(ValueConsumer { loaded = it; done.countDown() })
        done.await(20, TimeUnit.SECONDS)

        // News360Impl's service base URL is a hidden string, so no category list arrives
        assertFalse(loaded!!)
        assertNull(NewsCacheManager.getInstance().cachedTabs)
        assertNull(NewsCacheManager.getInstance().cachedPages)
    }

    @Test
    fun aRefreshPastItsTimeWindowFetchesAgainRatherThanReportTheOldPagesAsNew() {
        FragmentCache.getInstance().observers.setValue(Result2(0, "", ItemDescriptor("360", "app-1")))
        val cache = NewsCacheManager.getInstance()
        cache.cachedTabIndex = NewsLoadManager.instance.mode
        cache.cachedTabs = listOf(StringPair("Top", "top"))
        cache.cachedPages = listOf(FeedItem())
        try {
            // no load was recorded, so the window is past; the news API's address is hidden, so no new page comes
            assertFalse(runBlocking { cache.refresh() })
        } finally {
            cache.cachedTabIndex = -1; cache.cachedTabs = null; cache.cachedPages = null
        }
    }
}
