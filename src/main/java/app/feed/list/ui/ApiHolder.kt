/*
 * Singleton behind the feed's networking and shared state: a Retrofit TabApi built on first use,
 * session and channel strings from AppProxy, a ten-minute FeedItem cache and a queue of post
 * batches. Loading the object subscribes, on the io scheduler, to CachedListSubscriber and appends
 * each non-empty batch to pendingResults under a lock. The HTTP client and the disk key-value
 * store are created lazily, on first access.
 */
package app.feed.list.ui

import app.analytics.throttle.DebugFlagStore
import app.analytics.throttle.AppProxy
import app.base.cache.TimedCache
import app.di.AppGraph
import com.tz.gg.zz.nfs.DefaultDiskKvFactory
import app.core.log.Logs
import app.feed.list.ui.TabApi as WifiDisconnectTab
import app.feed.list.ui.CachedListSubscriber as PostBatchSource
import app.util.codec.StringDecoder as TextDecoder
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * API Holder - Centralized API service provider
 */
object ApiHolder {
    
    /**
     * Takes its value from AppProxy.getChannel(), turning a null result into an empty string.
     */
    fun getSessionId(): String = AppProxy.getChannel() ?: ""

    /**
     * Without this JvmName the getter would compile to getSessionId() and clash with the function
     * above; the same holds for channel and apiService below.
     */
    @get:JvmName("sessionIdValue")
    val sessionId: String get() = getSessionId()

    @get:JvmName("channelValue")
    val channel: String get() = getChannel()

    @get:JvmName("apiServiceValue")
    val apiService: WifiDisconnectTab get() = getApiService()
    
    fun getChannel(): String = AppProxy.getAppToken()
    
    /**
     * Computed once at object init: from the last byte down to the second, each byte is XORed with
     * the byte before it, then the first byte is XORed with 108, and the result is read as UTF-8.
     */
    val prefix: String = run {
        val bytes = byteArrayOf()
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (108.toByte().toInt() xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }
    
    /**
     * Built on the first getApiService() call and then reused; the debug flag is read only at that
     * moment, so later toggles don't add or remove body logging. The base URL uses the same XOR
     * pass as prefix, with 100 as the seed.
     */
    private val apiServiceLazy = lazy {
        val httpClientBuilder = OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        if (DebugFlagStore.instance.isDebugEnabled()) {
            val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            httpClientBuilder.addInterceptor(loggingInterceptor)
        }

        val baseUrlBytes = byteArrayOf()
        for (index in baseUrlBytes.size - 1 downTo 1) {
            baseUrlBytes[index] = (baseUrlBytes[index].toInt() xor baseUrlBytes[index - 1].toInt()).toByte()
        }
        if (baseUrlBytes.isNotEmpty()) baseUrlBytes[0] = (100.toByte().toInt() xor baseUrlBytes[0].toInt()).toByte()

        // createWithScheduler subscribes every Rx-returning TabApi call on Schedulers.io(), so
        // callers need no subscribeOn for the network work.
        Retrofit.Builder()
            .baseUrl(String(baseUrlBytes, Charsets.UTF_8))
            .addCallAdapterFactory(
                retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io())
            )
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClientBuilder.build())
            .build()
            .create(WifiDisconnectTab::class.java)
    }
    
    fun getApiService(): WifiDisconnectTab {
        return apiServiceLazy.value
    }

    /**
     * TimeUnit.MINUTES.toMillis(10) gives entries a lifetime of 600,000 ms.
     */
    private val feedCache = TimedCache<List<FeedItem>>(TimeUnit.MINUTES.toMillis(10))

    /** The tabs last loaded, for ten minutes. */
    val cache: TimedCache<List<FeedItem>> get() = feedCache

    /** Batches of posts loaded ahead and kept on disk. */
    val pendingResults: LinkedList<List<Post>> = LinkedList()
    
    /**
     * Resolved on first access: it takes the Application from AppGraph and casts the factory's
     * object to SettingsStore, throwing ClassCastException there if it is another type.
     */
    val diskKvLazy: Lazy<KeyValueStore> = lazy {
        val application = AppGraph.baseAppComponent.getApplication()
        DefaultDiskKvFactory(application).objectFactoryLazy.value as SettingsStore
    }
    
    /** Collects every non-empty batch of posts into pendingResults */
    init {
        AtomicReference<Any>()
        // subscribeOn(io) runs CachedListSubscriber's subscribe callback on an io thread so object
        // init doesn't block; the returned Disposable is not kept, so nothing here disposes it.
        val observable: Observable<List<Post>> =
            io.reactivex.rxjava3.internal.operators.observable.ObservableCreate<List<Post>>(PostBatchSource)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        // Errors are only logged with the throwable's message; the stream then ends and no more
        // batches arrive.
        observable.subscribeBy(
            onError = { e ->
                val tracker = Logs.tracker()
                val tagBytes = byteArrayOf()
                for (index in tagBytes.size - 1 downTo 1) {
                    tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
                }
                if (tagBytes.isNotEmpty()) tagBytes[0] = (227.toByte().toInt() xor tagBytes[0].toInt()).toByte()
                tracker.log("${String(tagBytes, Charsets.UTF_8)}${TextDecoder.decode(byteArrayOf(29, 70), 61)}${e.message}]")
            },
            onNext = { posts ->
                if (posts.isNotEmpty()) {
                    val tracker = Logs.tracker()
                    val tagBytes = byteArrayOf()
                    for (index in tagBytes.size - 1 downTo 1) {
                        tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
                    }
                    if (tagBytes.isNotEmpty()) tagBytes[0] = (227.toByte().toInt() xor tagBytes[0].toInt()).toByte()
                    tracker.log("${String(tagBytes, Charsets.UTF_8)}${TextDecoder.decode(byteArrayOf(), 6)}${posts.size}]")
                    // This runs on an io thread and LinkedList is unsynchronized, so the add locks
                    // the list; any code reading or removing batches must hold the same lock.
                    synchronized(pendingResults) {
                        pendingResults.add(posts)
                    }
                }
            }
        )
    }

    interface CpuFeedProvider {
        fun fetchList(): Observable<List<FeedItem>>
        fun fetchPage(type: Int, itemType: Int): Observable<List<Post>>
    }
}
