package app.ads.click

import android.content.Context
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.news.api.service.NewsService
import app.news.api.continuation.NewsRepository
import app.prefs.ContextHolder
import app.screen.model.Result2
import app.screen.model.ValueConsumer
import app.fragment.pager.FragmentCache
import com.app.common.feed.content.NewsConstants
import app.feed.item.FeedItem
import app.feed.item.ItemViews
import app.feed.item.StringPair
import app.image.loader.logging.LogRecord
import app.network.client.RetrofitProvider
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder

class News360Impl : NewsRepository {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 28)
        }

        val instance by lazy { News360Impl() }

        private fun toNewsResult(warp: HttpResponseWarp<List<News>>?): Result2<List<FeedItem>?> {
            if (warp == null) {
                return Result2(
                    kind = 1,
                    message = StringDecoder.decode(byteArrayOf(), 80),
                )
            }
            val newsList = warp.data?.data
            if (newsList.isNullOrEmpty()) {
                return Result2(
                    kind = 1,
                    message = StringCipher.decode(byteArrayOf(), 244)
                )
            }
            val feedItems = mutableListOf<FeedItem>()
            newsList.forEach {
                val feedItem = FeedItem()
                feedItem.iconUrl = it.title
                feedItem.name = ""
                feedItem.link = it.from
                feedItem.summary = it.timestamp
                feedItem.tags = it.imageUrls
                feedItem.author = it.url
                feedItem.setTitle(StringDecoder.decode(byteArrayOf(), 227))
                feedItem.viewSet = NewsViewBinder(feedItem)
                feedItem.type = if (feedItem?.tags?.size ?: 0 > 0) 1 else 0
                feedItems.add(feedItem)
            }
            return Result2(
                kind = 0,
                message = StringDecoder.decode(byteArrayOf(), 69),
                data = feedItems
            )
        }
    }


    private val api by lazy {
        RetrofitProvider.createService(
            StringDecoder.decode(byteArrayOf(), 112), NewsService::class.java, null
        )
    }


    // Cache file named after the hex digest of the category, inside a sub folder of the cache dir
    fun getCacheFile(category: String): File {
        var fileName = category
        if (category.isNotEmpty()) {
            try {
                val digest = MessageDigest.getInstance(StringCipher.decode(byteArrayOf(), 65))
                val bytes = category.toByteArray(Charsets.UTF_8)
                val hash = digest.digest(bytes)
                val buffer = StringBuffer()
                for (b in hash) {
                    var hex = Integer.toHexString(b.toInt() and 0xff)
                    if (hex.length == 1) {
                        hex = StringCipher.decode(byteArrayOf(), 27) + hex
                    }
                    buffer.append(hex)
                }
                fileName = buffer.toString()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        val context = ContextHolder.instance.context
        val cacheDir = context.externalCacheDir ?: context.cacheDir
        return File(File(cacheDir, StringCipher.decode(byteArrayOf(), 84)), fileName)
    }

    override suspend fun loadNewsTab(source: Int): Result2<List<StringPair>?> {
        return withContext(Dispatchers.IO) {
            val hah = FragmentCache.holder.currentHeapItem
                ?: return@withContext Result2(
                    1, StringDecoder.decode(byteArrayOf(), 209)
                )
            if (!hah.isKind(0))
                return@withContext Result2(
                    1, StringDecoder.decode(byteArrayOf(), 156)
                )
            val result = try {
                api.fetchNewsCategories(
                    hah.query,
                    hah.clickId,
                    hah.token,
                    hah.placementId,
                    hah.cms
                ).execute()
            } catch (th: Throwable) {
                th.printStackTrace()
                null
            }
                ?: return@withContext Result2(
                    1, StringDecoder.decode(byteArrayOf(), 114)
                )
            val categories = result.data
            if (categories.isNullOrEmpty())
                return@withContext Result2(
                    1, StringCipher.decode(byteArrayOf(), 213)
                )
            val catList = mutableListOf<StringPair>()
            categories.forEach {
                if (it.available)
                    catList.add(StringPair(it.name, it.c))
            }
            return@withContext Result2(
                kind = 0,
                message = StringDecoder.decode(byteArrayOf(), 69), data = catList
            )
        }
    }

    override suspend fun loadSingleNews(source: Int): Result2<List<FeedItem>?> {
        return withContext(Dispatchers.IO) {
            val hah = FragmentCache.holder.currentHeapItem
                ?: return@withContext Result2(
                    1, StringCipher.decode(byteArrayOf(), 32)
                )
            if (!hah.isKind(0))
                return@withContext Result2(
                    1, StringCipher.decode(byteArrayOf(), 142)
                )
            val result = try {
                api.fetchSingleNews(
                    hah.query,
                    hah.clickId,
                    hah.token,
                    hah.placementId,
                    hah.cms
                ).execute() as HttpResponseWarp<List<News>>?
            } catch (th: Throwable) {
                th.printStackTrace()
                null
            }
            return@withContext toNewsResult(result)
        }
    }

    override suspend fun loadNews(
        category: String,
        source: Int
    ): Result2<List<FeedItem>?> {
        return withContext(Dispatchers.IO) {
            val hah = FragmentCache.holder.currentHeapItem
                ?: return@withContext Result2(
                    1, StringCipher.decode(byteArrayOf(), 140)
                )
            if (!hah.isKind(0))
                return@withContext Result2(
                    1, StringCipher.decode(byteArrayOf(), 96)
                )
            val result = try {
                api.fetchQihooNews(
                    hah.query,
                    hah.clickId,
                    category,
                    hah.token,
                    hah.placementId,
                    hah.cms
                ).execute() as HttpResponseWarp<List<News>>?
            } catch (th: Throwable) {
                th.printStackTrace()
                null
            }
            return@withContext toNewsResult(result)
        }
    }

    override suspend fun readFromCache(category: String): List<FeedItem>? {
        val preloadEnabled =
            FragmentCache.holder.preloadEnabled
        LogRecord.logError(
            NewsConstants.TAG, StringCipher.decode(byteArrayOf(), 76),
            StringCipher.decode(byteArrayOf(), 190) + preloadEnabled
        )
        if (!preloadEnabled)
            return null
        return withContext(
            Dispatchers.IO,
            ReadFromCacheContinuation(
                this,
                category,
                null
            )
        )
    }

    override suspend fun saveToCache(category: String, data: List<FeedItem>?): Boolean {
        val cache = FragmentCache.holder
        val preloadEnabled = cache.preloadEnabled
        LogRecord.logError(
            NewsConstants.TAG, StringCipher.decode(byteArrayOf(), 176),
            StringCipher.decode(byteArrayOf(), 145) + preloadEnabled + StringCipher.decode(
                byteArrayOf(), 15
            ) + (data?.size ?: 0)
        )
        if (!preloadEnabled || data == null)
            return false
        return withContext(
            Dispatchers.IO,
            NewsCacheWriter(
                data,
                this,
                category,
                null
            )
        )
    }

    class NewsViewBinder(private val newsItem: FeedItem) : ValueConsumer {
        var newsUrl: String = ""
        var context: Context = ContextHolder.instance.context
        private val lazyViewModel by lazy {
            FragmentCache.holder.getPage(newsUrl)
        }
        val clickListener = ActivityClickListener(this)

        override fun accept(value: Any?) {
            val views = value as ItemViews
            newsUrl = views.tag
            context = views.anchorView.context
            views.primaryViews.forEach {
                it.setOnClickListener(clickListener)
            }
        }
    }
}
