/*
 * Publishes paged news to observers through two LiveData streams: first-page loads go to
 * newsResult and later pages to olderNewsResult. loadNews picks the target page from pageCounter
 * and fetches it through loadNewsPage. That method serves the cached pages once when the cache
 * version and key match the query, and otherwise asks NewsLoadManager. A failed first load falls
 * back to loadHistory. insertRandomItems separately mixes ad entries into a list and keeps offset
 * and firstPage between calls, so the spacing continues across pages; pass isFirst=true for the
 * opening page to reset that state.
 */
package app.news.list

import androidx.lifecycle.MutableLiveData
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.core.viewmodel.BaseViewModel
import app.fragment.log.e as logError
import app.fragment.pager.PagerTitle
import app.fragment.pager.FragmentCache
import app.feed.item.FeedItem
import app.screen.model.Result2
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.news.api.support.ResourceStrings
import app.news.cache.model.CacheEntry
import ad.webview.template.ImageTextAdView
import ad.webview.template.PicAdView
import ad.webview.template.VideoAdView
import app.ui.overlay.render.ViewFactory
import app.util.codec.StringDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class NewsSingleViewModel(
    private val repository: ResourceStrings
) : BaseViewModel() {

    val newsResult = MutableLiveData<Result2<List<FeedItem>?>>()
    val olderNewsResult = MutableLiveData<Result2<List<FeedItem>?>>()

    private var pageCounter = AtomicInteger(0)
    private var offset: Int = 0

    private var firstPage: Boolean = true

    /**
     * The first page spaces ads by maxLoaded and later pages by pageLimit, so the gap changes once
     * firstPage turns false.
     */
    private fun pageSize(): Int {
        return if (firstPage) FragmentCache.current().maxLoaded else FragmentCache.current().pageLimit
    }

    // Inserts a randomly chosen ad entry every pageSize() items; offset carries the spacing over to the next page.
    fun insertRandomItems(isFirst: Boolean, list: List<Any?>): List<Any?> {
        // When enabled is set, the list comes back unchanged and offset and firstPage are left as
        // they were.
        if (FragmentCache.current().enabled)
            return list

        val newList = list.toMutableList()
        if (isFirst) {
            firstPage = true
            offset = 0
        }
        // With a gap of 5, an offset of 0 and 12 items, ads go in at 5 and 11, giving 14 items,
        // and index ends at 17.
        var index = pageSize() - offset
        if (index < 0) index = 0

        while (index < newList.size) {
            val randomType = IntRange(0, 2).random(Random)
            val adView: ViewFactory = when (randomType) {
                1 -> ImageTextAdView()
                2 -> PicAdView()
                else -> VideoAdView()
            }
            newList.add(index++, CacheEntry(StringDecoder.decrypt(byteArrayOf(), 199), adView))
            firstPage = false
            index += pageSize()
        }

        // Continuing that example, offset = 14 - (17 - 5) = 2, so the next page starts at 5 - 2 =
        // 3. If no ad was inserted, offset grows by the whole list size.
        offset = newList.size - (index - pageSize())
        return newList
    }

    fun loadNews(isFirst: Boolean, query: String?) {
        launch {
            val targetPage = if (isFirst) 1 else pageCounter.get() + 1
            val result = loadNewsPage(targetPage, query)
            // The counter moves only on success, so a failed older-page load asks for the same
            // page again.
            if (result.isSuccess()) pageCounter.set(targetPage)

            if (isFirst) {
                newsResult.value = result
                if (!result.isSuccess()) loadHistory(query)
            } else {
                olderNewsResult.value = result
            }
        }
    }

    private suspend fun loadNewsPage(page: Int, query: String?): Result2<List<FeedItem>?> {
        val n = NewsCacheManager.getInstance()
        return if (n.cachedVersion == NewsLoadManager.getInstance().version() && n.cachedKey == query) {
            val cached = n.cachedPages
            if (!cached.isNullOrEmpty()) {
                PagerTitle.logError(StringDecoder.decrypt(byteArrayOf(), 122), Base64KeyDecoder.decode(byteArrayOf(), 46))
                // Clearing the key and pages means the cached result is served just once.
                n.cachedKey = null; n.cachedPages = null
                Result2(0, StringDecoder.decrypt(byteArrayOf(), 69), cached)
            } else NewsLoadManager.getInstance().loadNews(query, page)
        } else NewsLoadManager.getInstance().loadNews(query, page)
    }

    suspend fun loadHistory(query: String?) {
        val items = NewsLoadManager.getInstance().api().loadHistory(query ?: StringDecoder.decrypt(byteArrayOf(), 209))
        // An empty or null history leaves the failed result in newsResult.
        if (!items.isNullOrEmpty()) {
            newsResult.value = Result2(0, StringDecoder.decrypt(byteArrayOf(), 69), items)
        }
    }

    companion object {
        init {
            StringDecoder.decrypt(byteArrayOf(), 118)
            StringDecoder.decrypt(byteArrayOf(), 154)
        }
    }
}
