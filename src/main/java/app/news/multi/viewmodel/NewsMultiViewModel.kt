/*
 * Holds the state for a tabbed news screen and loads its tab list. loadTab either reuses tabs
 * cached by NewsCacheManager or calls loadNews(type), then publishes the Result2 through
 * tabLiveData. The caller must set type before calling loadTab, because type decides both the
 * loader request and whether the cache is consulted. When the model is cleared, onCleared resets
 * the cache load, but only for type 0.
 */
package app.news.multi.viewmodel

import app.base.mvvm.UiEventViewModel
import app.fragment.pager.FragmentCache
import app.feed.item.ItemBinder
import app.feed.item.StringPair
import app.news.api.support.ResourceStrings
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.screen.model.Result2
import app.livedata.GoldLiveData
import app.util.codec.StringDecoder

class NewsMultiViewModel(val repository: ResourceStrings) : UiEventViewModel() {

    /**
     * At -1 the cache path and the onCleared reset both stay off, and loadNews receives -1
     * unchanged.
     */
    var type: Int = -1
    var dataSource: ItemBinder? = null
    var title = ""

    val tabLiveData = GoldLiveData<Result2<List<StringPair>?>>()

    override fun onCleared() {
        // The let block ignores the FragmentCache instance, so this test depends only on type ==
        // 0.
        if (FragmentCache.getInstance().let { type == 0 }) {
            NewsCacheManager.getInstance().load(null)
        }
    }

    suspend fun loadTab() {
        // cached tabs are only reused for type 0 when the cached index matches the current mode
        val result: Result2<List<StringPair>?> = if (NewsCacheManager.getInstance().cachedTabIndex == NewsLoadManager.getInstance().getMode() && FragmentCache.getInstance().let { type == 0 }) {
            val caches = NewsCacheManager.getInstance().cachedTabs
            // A matching cache whose tab list is null or empty still falls back to loadNews(type).
            if (caches.isNullOrEmpty()) {
                NewsLoadManager.getInstance().loader.loadNews(type)
            } else {
                // Cached tabs are wrapped with code 0 so observers receive the same Result2 shape
                // as a loader result.
                Result2(0, StringDecoder.decode(byteArrayOf(), 69), caches)
            }
        } else {
            NewsLoadManager.getInstance().loader.loadNews(type)
        }
        // Both branches end here, so each loadTab call yields exactly one update.
        tabLiveData.update(result)
    }

    companion object {

        private val TAG = StringDecoder.decode(byteArrayOf(), 142)
    }
}

/** The block [NewsMultiFragment.loadData] launches on the view model: [NewsMultiViewModel.loadTab]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NewsMultiViewModelLoadTab(viewModel: NewsMultiViewModel, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.loadTab() }
