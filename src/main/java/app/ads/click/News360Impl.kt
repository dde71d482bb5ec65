/*
 * Supplies news feed data for the pager screens from a remote service and from a file cache. Each
 * fetch method runs on the IO dispatcher and reads the current descriptor from
 * FragmentCache.holder. It refuses to go on unless that descriptor is kind 0, then passes the
 * descriptor's fields to a lazily built Retrofit service. Every outcome is wrapped in a Result2
 * whose kind is 0 on success and 1 on any failure. News lists go through toNewsResult, which
 * builds FeedItems bound to a NewsViewBinder, and cache reads and writes happen only while the
 * holder's preloadEnabled flag is set.
 */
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
import app.fragment.pager.PagerTitle
import app.feed.item.FeedItem
import app.feed.item.ItemDescriptor
import app.feed.item.ItemViews
import app.feed.item.StringPair
import app.network.client.RetrofitProvider
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder

// the request values the online config put on the descriptor (UserInfoObserver)
private val ItemDescriptor.query get() = label
/**
 * These aliases turn descriptor fields into the positional request arguments, so each api call
 * below passes them in the order query, clickId, token, placementId, cms, with a category inserted
 * after clickId for fetchNews.
 */
private val ItemDescriptor.clickId get() = subtitle
private val ItemDescriptor.token get() = caption
private val ItemDescriptor.placementId get() = description
private val ItemDescriptor.cms get() = footer

class News360Impl : NewsRepository {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 28)
        }

        /**
         * Kotlin's default lazy is synchronized, so callers share one News360Impl, created on the
         * first read of instance.value.
         */
        val instance = lazy { News360Impl() }

        /**
         * A null reply and a reply with no news entries both give a kind 1 result, so callers
         * never receive an empty success list from this path.
         */
        private fun toNewsResult(warp: HttpResponseWarp<List<News>>?): Result2<List<FeedItem>?> {
            if (warp == null) {
                return Result2(
                    kind = 1,
                    message = StringDecoder.decode(byteArrayOf(), 80),
                )
            }
            // The payload sits two levels deep: warp.data is itself a wrapper whose data holds the
            // list, and either level may be null.
            val newsList = warp.data?.data
            if (newsList.isNullOrEmpty()) {
                return Result2(
                    kind = 1,
                    message = StringCipher.decode(byteArrayOf(), 244)
                )
            }
            val feedItems = mutableListOf<FeedItem>()
            // Each News entry is copied field by field onto a new FeedItem exactly as assigned
            // below, keeping the reply's order.
            newsList.forEach {
                val feedItem = FeedItem()
                feedItem.iconUrl = it.title
                feedItem.name = ""
                feedItem.link = it.from
                feedItem.summary = it.timestamp
                feedItem.tags = it.imageUrls
                feedItem.author = it.url
                feedItem.title = StringDecoder.decode(byteArrayOf(), 227)
                feedItem.viewSet = NewsViewBinder(feedItem)
                // The item type depends on the image list: two images give type 1, while null or
                // no images give type 0.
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


    /**
     * The service is built on the first request rather than at construction, so creating the
     * shared instance does no network setup.
     */
    private val api by lazy {
        RetrofitProvider.createService(
            StringDecoder.decode(byteArrayOf(), 112), NewsService::class.java, null
        )
    }


    // Cache file named after the hex digest of the category, inside a sub folder of the cache dir
    fun getCacheFile(category: String): File {
        // If hashing fails, the catch blocks leave fileName as the raw category, so the file is
        // still created, just under an unhashed name.
        var fileName = category
        if (category.isNotEmpty()) {
            try {
                val digest = MessageDigest.getInstance(StringCipher.decode(byteArrayOf(), 65))
                val bytes = category.toByteArray(Charsets.UTF_8)
                val hash = digest.digest(bytes)
                val buffer = StringBuffer()
                for (b in hash) {
                    // Masking with 0xff turns the signed byte into 0..255, so byte -1 becomes "ff"
                    // rather than a negative value's hex.
                    var hex = Integer.toHexString(b.toInt() and 0xff)
                    // A byte below 16, such as 0x0a, yields the single character "a" and gets the
                    // decoded prefix added before it.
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
        // External cache storage is preferred, and internal cache is used when externalCacheDir is
        // null, for example when that storage is unavailable.
        val cacheDir = context.externalCacheDir ?: context.cacheDir
        return File(File(cacheDir, StringCipher.decode(byteArrayOf(), 84)), fileName)
    }

    override suspend fun fetchRecommendations(source: Int): Result2<List<StringPair>?> {
        return withContext(Dispatchers.IO) {
            // Without a current descriptor there are no request values, so the call ends before
            // any network work.
            val hah = FragmentCache.holder.currentHeapItem
                ?: return@withContext Result2(
                    1, StringDecoder.decode(byteArrayOf(), 209)
                )
            if (!hah.isKind(0))
                return@withContext Result2(
                    1, StringDecoder.decode(byteArrayOf(), 156)
                )
            // Both network and parsing exceptions are swallowed here and, like a null body, turn
            // into a kind 1 result.
            val result = try {
                api.fetchNewsCategories(
                    hah.query,
                    hah.clickId,
                    hah.token,
                    hah.placementId,
                    hah.cms
                )?.execute()?.body()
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
            // Categories whose available flag is false are dropped, so the returned list can be
            // shorter than the reply or even empty while still being a success.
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

    override suspend fun fetchCategories(source: Int): Result2<List<FeedItem>?> {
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
                // This call takes no category and returns the descriptor's default news list,
                // which is shaped by the same toNewsResult as fetchNewsPage.
                api.fetchQihooNews(
                    hah.query,
                    hah.clickId,
                    hah.token,
                    hah.placementId,
                    hah.cms
                )?.execute()?.body() as HttpResponseWarp<List<News>>?
            } catch (th: Throwable) {
                th.printStackTrace()
                null
            }
            return@withContext toNewsResult(result)
        }
    }

    override suspend fun fetchNewsPage(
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
                // This call differs from fetchCategories only by passing the caller's category
                // between clickId and token.
                api.fetchNews(
                    hah.query,
                    hah.clickId,
                    category,
                    hah.token,
                    hah.placementId,
                    hah.cms
                )?.execute()?.body() as HttpResponseWarp<List<News>>?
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
        // The flag is logged before it is checked, so every read attempt is recorded even when it
        // returns null.
        PagerTitle.logError(
            StringCipher.decode(byteArrayOf(), 76),
            StringCipher.decode(byteArrayOf(), 190) + preloadEnabled
        )
        if (!preloadEnabled)
            return null
        return withContext(
            Dispatchers.IO) {
            // The repository itself is handed to the reader, which gives it access to members such
            // as getCacheFile.
            ReadFromCacheContinuation.read(
                this@News360Impl,
                category
            )
        }
    }

    override suspend fun saveToCache(category: String, data: List<FeedItem>?): Boolean {
        val cache = FragmentCache.holder
        val preloadEnabled = cache.preloadEnabled
        PagerTitle.logError(
            StringCipher.decode(byteArrayOf(), 176),
            StringCipher.decode(byteArrayOf(), 145) + preloadEnabled + StringCipher.decode(
                byteArrayOf(), 15
            ) + (data?.size ?: 0)
        )
        // A disabled preload or null data reports false without touching disk, while an empty list
        // still goes to the writer.
        if (!preloadEnabled || data == null)
            return false
        return withContext(
            Dispatchers.IO) {
            NewsCacheWriter.write(
                data,
                this@News360Impl,
                category
            )
        }
    }

    /**
     * The binder is attached when the item is built in toNewsResult, but it only becomes usable
     * once accept has run.
     */
    class NewsViewBinder(val newsItem: FeedItem) : ValueConsumer<ItemViews> {
        var newsUrl: String = ""
        var context: Context = ContextHolder.instance.context
        /**
         * The page is looked up with whatever newsUrl holds at first access, so reading
         * lazyViewModel before accept freezes the key as the empty string.
         */
        val lazyViewModel = lazy {
            FragmentCache.holder.getPage(newsUrl)
        }
        val clickListener = ActivityClickListener(this)

        /**
         * The views' tag becomes the url and their anchor view's context replaces the application
         * context, and every primary view shares one click listener.
         */
        override fun accept(value: ItemViews) {
            val views = value as ItemViews
            newsUrl = views.tag
            context = views.anchorView.context
            views.primaryViews.forEach {
                it.setOnClickListener(clickListener)
            }
        }
    }
}
