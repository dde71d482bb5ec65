/*
 * Drives keyword search and hot-word loading for the search page. search posts the keyword,
 * reports an analytics event and opens the result fragment. fetchHotwords reuses cached words,
 * refreshes them over the network when absent or over an hour old, and falls back to the cache if
 * that yields none.
 */
package app.search

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.analytics.throttle.EventDispatcher
import app.common.cache.CacheManager
import app.core.log.Logs
import app.core.viewmodel.BaseViewModel
import app.common.ui.data.Holder
import app.common.ui.data.HolderLiveData
import app.common.ui.navigation.FragmentNavigator
import app.common.ui.page.PageHost
import app.livedata.GoldLiveData
import app.network.RequestMode
import app.network.await
import network.hotspot.HotWord
import network.hotspot.HotspotApiHolder
import app.search.SearchQuery as HotWordItem
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as AnalyticsHelper
import app.util.json.GsonUtils
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SearchViewModel : BaseViewModel() {

    val hotwords = HolderLiveData<List<HotWordItem>>()

    /**
     * Recomputed on each hotwords change through HotwordsMapFunction, so observers see only the
     * first word or a placeholder.
     */
    val hotwordsData: LiveData<Holder<HotWordItem>> = Transformations.map(hotwords, HotwordsMapFunction())

    val searchKeyword = GoldLiveData<CharSequence>()

    /**
     * Tagged logger that fetchHotwords writes its empty-result and failure messages to.
     */
    fun createSearchInfo() = Logs.tag(StringDecoder.decode(byteArrayOf(), 236))

    fun search(keyword: String, from: PageHost) {

        searchKeyword.postValue(keyword)

        val navigator = from as FragmentNavigator?
        if (navigator != null) {
            // An empty keyword is reported with a fallback value
            val word = keyword.ifEmpty { null } ?: StringCipher.decrypt2(byteArrayOf(), 20)

            val params = AnalyticsHelper.createMap(byteArrayOf(), 143, word)
            params.put(StringDecoder.decode(byteArrayOf(), 59), word)
            AnalyticsHelper.onEvent(byteArrayOf(), 11, EventDispatcher, params)

            val fragment = SearchResultFragment()
            fragment.arguments = Bundle().apply {
                // Passes the keyword as typed, so an empty search reaches the fragment empty while
                // analytics got the fallback.
                putString(StringCipher.decrypt2(byteArrayOf(), 109), keyword)
            }
            navigator.startFragment(fragment)
        }
    }

    suspend fun fetchHotwords(): List<HotWordItem> {

        val key = StringDecoder.decode(byteArrayOf(), 38)

        val entry = CacheManager.instance.get(key)
        // Cached words plus whether they are older than an hour and need a refresh
        val cached: Pair<List<HotWord>?, Boolean> = if (entry != null) {
            // abs makes a clock moved backwards count as stale too; e.g. fetched 61 minutes ago
            // gives 3,660,000 ms, above 3,600,000, so it refetches.
            val shouldFetchFromNet = abs(System.currentTimeMillis() - entry.fetchedAt) > TimeUnit.HOURS.toMillis(1L)
            Pair(GsonUtils.parse(entry.topWords, HotWord::class.java), shouldFetchFromNet)
        } else {
            // No entry means nothing cached, so the network is always tried.
            Pair(null, true)
        }

        var words: List<HotWord>? = cached.first
        if (cached.second) {
            words = try {
                val hotwordList = HotspotApiHolder.hotspotApi.value.fetchHotspots().await(RequestMode.FIRST).result?.topWords
                if (hotwordList.isNullOrEmpty()) {
                    createSearchInfo().log(StringCipher.decrypt2(byteArrayOf(), 96))
                    emptyList()
                } else {
                    // The cache write runs in the background and is not awaited, so the words are
                    // returned before it finishes.
                    viewModelScope.launch {
                        CacheManager.instance.put(key, GsonUtils.getGson().toJson(hotwordList))
                    }
                    hotwordList
                }
            } catch (e: Exception) {
                // Any exception from the request is logged and treated like an empty result so the
                // cached fallback below applies.
                createSearchInfo().error(e, StringCipher.decrypt2(byteArrayOf(), 73))
                emptyList()
            }
            // Fall back to the cached words when the network gave none
            if (words.isNullOrEmpty()) {
                words = cached.first
            }
        }

        // Maps each network or cached word to a HotWordItem by keyword; no words at all gives an
        // empty list.
        return words?.map { HotWordItem(it.keyword) } ?: emptyList()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 188)
        }
    }

}
