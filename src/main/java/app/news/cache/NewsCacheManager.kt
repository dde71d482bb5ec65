/*
 * Keeps one in-memory copy of a news tab list and of the first tab's first page, tagged with the
 * loader mode they were fetched for. load starts refresh in the background through launchIO and
 * hands its Boolean result to an optional consumer. refresh decides from a stored timestamp and
 * the mode whether to refetch, then calls cacheTab and cache in that order. Those two return the
 * held lists when the mode matches cachedTabIndex and otherwise fetch through NewsLoadManager; the
 * loading flag marks a refresh in progress so load skips overlapping calls.
 */
package app.news.cache

import app.coroutine.launchIO
import app.feed.item.FeedItem
import app.feed.item.StringPair
import app.fragment.log.logE
import app.fragment.log.logI
import app.fragment.pager.FragmentCache
import app.fragment.pager.PagerTitle
import app.settings.prefs.PrefsStore
import app.news.cache.NewsLoadManager as NewsRepository
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as SuffixDecryptor
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 新闻缓存管理器
 */
class NewsCacheManager private constructor() {
    /**
     * Both lists are replaced only by a non-empty fetch, so an empty or null response leaves the
     * previous ones in place.
     */
    var cachedPages: List<FeedItem>? = null
    var cachedTabs: List<StringPair>? = null
    private val loading: AtomicBoolean = AtomicBoolean(false)
    var cachedKey: String? = null
    /**
     * Mode the held lists belong to, or -1 when none; refresh sets it only after pages were
     * fetched.
     */
    var cachedTabIndex = -1

    /** The loader mode the cached pages came from. */
    val cachedVersion: Int
        get() = cachedTabIndex

    suspend fun refresh(): Boolean {
        logI(
            PagerTitle,
            StringDecryptorRoot.decrypt(byteArrayOf(), 135),
            StringDecoder.decode(byteArrayOf(), 84)
        )
        loading.set(true)
        var success = false
        val newsIndex = NewsRepository.getInstance().getMode()
        val timestamp = Date().time
        val lastTime =
            PrefsStore.getPreferences().getLong(StringDecryptorRoot.decrypt(byteArrayOf(), 186), 0)
        // Elapsed time since the stored timestamp, which defaults to 0 when absent, so a first run
        // gives a large value and is not limited.
        val between = timestamp - lastTime
        val timeWindow = FragmentCache.getConfig().timeoutMillis
        val limited = between < timeWindow

        // Refetches when the window has passed or the mode changed; for example, 30000 ms elapsed
        // in a 60000 ms window with the same mode logs instead and returns false.
        if (!limited || newsIndex != cachedTabIndex) {
            cachedTabIndex = -1 // the cache is stale or of another mode: fetch the tabs and pages anew
            val tabs = cacheTab(newsIndex)
            if (tabs == null || tabs.isEmpty()) {
                logE(
                    PagerTitle,
                    StringDecoder.decode(byteArrayOf(), 191),
                    StringDecryptorRoot.decrypt(byteArrayOf(), 13)
                )
            } else {
                // Only the first tab's second value is used as the key, so only that tab's pages
                // are fetched.
                val key = tabs.get(0).second
                val pages = cache(newsIndex, key)
                if (!pages.isNullOrEmpty()) {
                    // Setting the mode only on success leaves -1 after a failure, so the next
                    // refresh refetches even within the window.
                    cachedTabIndex = newsIndex
                    val time = Date().time
                    PrefsStore.put(StringDecryptorRoot.decrypt(byteArrayOf(), 129), time)
                    success = true
                }
            }
        } else {
            logE(
                PagerTitle,
                StringDecoder.decode(byteArrayOf(), 238),
                SuffixDecryptor.appendDecrypted(
                    byteArrayOf(), 69,
                    StringBuilder()
                        .append(StringDecryptorRoot.decrypt(byteArrayOf(), 12)).append(between)
                        .append(StringDecryptorRoot.decrypt(byteArrayOf(), 86)).append(timeWindow)
                )
            )
        }

        loading.set(false)
        logI(
            PagerTitle,
            StringDecoder.decode(byteArrayOf(), 179),
            StringDecryptorRoot.decrypt(byteArrayOf(), 185) + success
        )
        return success
    }

    fun load(consumer: ValueConsumer<Boolean>?) {
        // While a refresh runs, the call returns without invoking the consumer.
        if (loading.get()) {
            logI(
                PagerTitle,
                StringDecryptorRoot.decrypt(byteArrayOf(), 72),
                StringDecryptorRoot.decrypt(byteArrayOf(), 38)
            )
            return
        }

        val block = suspend {
            val refresh = refresh()
            consumer?.accept(refresh)
        }
        launchIO(block)
    }

    suspend fun cache(newsIndex: Int, key: String): List<FeedItem>? {
        // Returns the held pages whenever the mode matches, without comparing key with cachedKey.
        var cache = if (newsIndex == cachedTabIndex) cachedPages else null
        if (cache != null) return cache
        val response = NewsRepository.getInstance().loadNews(key, 1)
        cache = response.payload
        if (!(cache.isNullOrEmpty())) {
            cachedKey = key
            cachedPages = cache
        }
        return cache
    }

    suspend fun cacheTab(newsIndex: Int): List<StringPair>? {
        var cache = if (newsIndex == cachedTabIndex) cachedTabs else null
        if (cache != null) return cache
        val repository = NewsRepository.getInstance()
        // The tabs are requested with the configured default index; newsIndex only decides whether
        // the held list is reused.
        val index =
            FragmentCache.getConfig().defaultIndex
        val response = repository.getApi().loadTabs(index)
        cache = response.payload
        if (!(cache.isNullOrEmpty())) {
            cachedTabs = cache
        }
        return cache
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so one instance is built on the first getInstance
         * call.
         */
        private val instanceHolder: Lazy<NewsCacheManager> = lazy {
            NewsCacheManager()
        }

        init {
            StringDecryptorRoot.decrypt(byteArrayOf(), 233)
            StringDecryptorRoot.decrypt(byteArrayOf(), 121)
        }

        /** The name the news pages' provider gives it. */
        val instance: NewsCacheManager @JvmName("instanceValue") get() = getInstance()

        fun getInstance(): NewsCacheManager {
            return instanceHolder.value
        }
    }
}
