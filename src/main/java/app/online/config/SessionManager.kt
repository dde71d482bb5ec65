/*
 * Holds the app's online config in a GoldLiveData store and coordinates loading it. update
 * observes a cached entry and hands each emission to SessionExpiryCheck, which applies a fresh
 * entry or calls restart. Completion of that observation also restarts, and restart launches
 * ConfigFetchCoroutine. logout observes a different cache key through SessionRefreshAction. The
 * callbacks here write through updateSession, which sets the config and its last-updated time
 * together under the object's lock.
 */
package app.online.config

import app.core.platform.base.data.cache.CacheDatabase
import app.core.log.Logs
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.livedata.GoldLiveData
import app.util.codec.StringDecoder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SessionManager {

    /**
     * session returns this whenever the store holds null, so that getter never yields null.
     */
    internal val emptySession = OnlineConfigData()

    /**
     * Resolved once, on first use. SessionTimeoutProvider gives 45 minutes, that is 2,700,000 ms.
     */
    val refreshDelayMillis by lazy {
        SessionTimeoutProvider()
    }

    /**
     * Evaluated eagerly when the object initialises, unlike the lazy fields.
     */
    val baseUrl: String = run {
        // Reverses the chained XOR on the stored bytes
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (186 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    /**
     * This is a getter, so each access looks the logger up again through Logs.getLogger.
     */
    val logger: Logs.Logger
        get() = Logs.getLogger(StringDecoder.decode(byteArrayOf(), 129))

    /**
     * Lazy, so the Retrofit client is built only on first access.
     */
    val networkFactory by lazy {
        SessionApiFactory()
    }

    val sessionStore = GoldLiveData(emptySession)
    val lastUpdatedStore = GoldLiveData<Long>()

    /**
     * The cache observation that update started; while it is not disposed, update treats it as
     * still running.
     */
    internal var subscription: Disposable? = null

    init {
        StringDecoder.decode(byteArrayOf(), 142)
    }

    /**
     * These synchronized getters share the object lock with updateSession.
     */
    val params: Map<String, String>?
        @Synchronized get() = sessionStore.value?.params

    val session: OnlineConfigData?
        @Synchronized @JvmName("sessionValue") get() = sessionStore.value ?: emptySession

    /** The session's holder, under the name the debug console updates it by. */
    val state: SessionManager get() = this

    /** The online config now (an empty one until one is loaded). */
    fun getSession(): OnlineConfigData? = session

    /** A config param (the name the per-ROM configs read it by). */
    fun getHeader(key: String): String = getProperty(key)

    /**
     * A missing params map or a missing key yields an empty string rather than null.
     */
    fun getProperty(key: String): String {
        return (params?.get(key) ?: "")
    }

    /**
     * Each call launches a separate fetch on GlobalScope's default dispatcher, and no handle to it
     * is kept.
     */
    internal fun restart() {
        GlobalScope.launch {
            ConfigFetchCoroutine()
        }
    }

    /** Makes [config] the app's config (from any thread). */
    fun saveSession(config: OnlineConfigData) = updateSession(config)

    /** The log the fetch chain writes to. */
    @get:JvmName("api")
    val api: SessionLog get() = SessionLog(logger)

    fun getApi(): SessionLog = api

    /**
     * Synchronized, so the config and its timestamp are written as one step relative to the
     * synchronized getters.
     */
    @Synchronized
    internal fun updateSession(config: OnlineConfigData) {
        sessionStore.value = config
        lastUpdatedStore.value = System.currentTimeMillis()
    }

    /**
     * While an observation is still active, a non-forced call only logs and returns. A forced call
     * disposes it and fetches directly through restart, skipping the cache. Otherwise a new
     * observation of the cached entry starts.
     */
    fun update(force: Boolean) {
        if (subscription?.isDisposed == false) {
            val sessionLogger = logger
            // Reverses the chained XOR on the stored bytes
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 248).toByte()
            sessionLogger.log(String(bytes, Charsets.UTF_8))

            if (!force) {
                return
            }
        }

        // Clearing subscription after dispose lets the next non-forced call start a new
        // observation.
        if (force) {
            subscription?.dispose()
            subscription = null
        }

        if (force) {
            restart()
            return
        }

        // doFinally runs CacheResetTask on completion, error or disposal. onComplete restarts,
        // errors are ignored, and each emission goes to SessionExpiryCheck.
        subscription = CacheDatabase.instance.cacheDao()
            .observe(StringDecoder.decode(byteArrayOf(), 156))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .doFinally(CacheResetTask)
            .subscribeBy(
                onError = SessionErrorLogger,
                onComplete = SessionRestartAction,
                onNext = SessionExpiryCheck
            )
    }

    /**
     * The Disposable from this observation is discarded, so update's active-subscription check
     * never sees it.
     */
    fun logout() {
        logger.log(Base64KeyDecoder.decrypt(byteArrayOf(), 178))

        CacheDatabase.instance.cacheDao()
            .observe(StringDecoder.decode(byteArrayOf(), 120))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribeBy(
                onError = SessionErrorHandler,
                onComplete = SessionLogoutAction,
                onNext = SessionRefreshAction
            )
    }
}

/** The session the store holds, as the mine page's menu reads it. */
val GoldLiveData<OnlineConfigData>.onlineConfig: OnlineConfigData? get() = value
