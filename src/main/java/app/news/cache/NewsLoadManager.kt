/*
 * Loads one page of news through a repository and, for page 1 only, saves the result to the cache
 * and logs the save outcome. The repository comes from loader, which is resolved again on every
 * access using mode, read from the current fragment's kind. One lazily created instance is shared
 * and exposed under several accessor names.
 */
package app.news.cache

import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.fragment.log.e
import app.fragment.pager.PagerTitle
import app.fragment.pager.FragmentCache
import app.news.api.continuation.NewsRepository
import app.ads.click.News360Impl
import app.screen.model.Result2
import app.feed.item.FeedItem

/**
 * 新闻加载管理器
 */
class NewsLoadManager {

    /**
     * 加载全部新闻
     * @param classifyCode 分类Code
     * @param page 页码
     */
    suspend fun loadNews(classifyCode: String?, page: Int): Result2<List<FeedItem>?> {
        // A non-null category code fetches that category's page; a null code fetches categories
        // for the same page.
        val model = loader.let {
            if (classifyCode != null) {
                it.fetchNewsPage(classifyCode, page)
            } else it.fetchCategories(page)
        }
        // A null code falls back to a decoded key, so the cache is always written under a non-null
        // key.
        val cacheKey = classifyCode ?: Base64KeyDecoder.decrypt2(byteArrayOf(),109)
        // 第一页结果写入缓存
        if (page == 1) {
            // Only page 1 is written, so loading page 2 returns its model without touching the
            // cache.
            val saveState = loader.saveToCache(
                cacheKey,
                model.payload
            )
            PagerTitle.e(
                Base64KeyDecoder.decrypt2(byteArrayOf(),74),
                Base64KeyDecoder.decrypt2(byteArrayOf(),237) + saveState
            )
        }
        return model
    }


    /**
     * Recomputed on every access rather than stored in a field.
     */
    val loader: NewsRepository
        get() {
            return if (mode == 1) {
                News360Impl.instance.value
            } else {
                News360Impl.instance.value
            }
        }

    /**
     * 0 when there is no current fragment or its kind is null.
     */
    val mode: Int
        get() = FragmentCache.instance.current?.kind ?: 0

    // the names the news pages call these by
    @JvmName("modeValue")
    fun getMode(): Int = mode

    fun version(): Int = mode

    fun api(): NewsRepository = loader

    fun getApi(): NewsRepository = loader

    companion object {
        /**
         * The instance is built on the first read of instance, and the same one is returned
         * afterwards.
         */
        private val instanceLazy = lazy {
            NewsLoadManager()
        }

        init {
            StringDecoder.decode(byteArrayOf(),165)
            StringDecoder.decode(byteArrayOf(),22)
        }

        val instance: NewsLoadManager
            get() = instanceLazy.value

        @JvmName("instanceValue")
        fun getInstance(): NewsLoadManager = instance
    }
}
