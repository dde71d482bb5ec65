/*
 * Enforces a cooldown on ad work by comparing timestamps stored in the app database against a
 * remotely configured interval. Two lazily built rate limiters, hostCache and urlCache, each
 * combine a settings object, a set of store names and a key-value store, and expose an
 * active-status key. checkAndRefresh reads the host timestamp through configFetcher, then the
 * fallback timestamp through fallbackFetcher. It throws AdsException with code 152 as soon as
 * either timestamp lies inside the interval.
 */
package app.ads.core.pipe.config.remote

import app.online.config.SessionManager
import app.ads.guard.ReportEvent
import app.ads.present.ConnectingUiState as RateLimiter
import app.data.store.local.db.room.AppDatabase
import app.data.store.local.kv.prefs.KeyValueStore
import app.util.codec.StringDecoder as InPlaceDecoder
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as SecondaryDecoder
import app.util.codec.StringDecoder as TextDecoder
import com.tz.gg.pipe.AdsException
import kotlin.math.abs
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull

/**
 * Throttles ad requests using stored timestamps and remotely configured intervals.
 */
object AdConfig {

    /**
     * Reads and writes records tied to hostCache; a missing timestamp record yields 0L, which puts
     * the last event far in the past so checkAndRefresh lets it pass.
     */
    class ConfigFetcher {

        suspend fun fetchCacheTimestamp(): Long {
            val key = hostCache.activeStatus.getKey()
            return AppDatabase.recordDao().findRecord(key).awaitSingleOrNull()?.timestamp ?: 0L
        }

        /**
         * Returns the count stored under retryCountKey, or 0 when none is stored.
         */
        suspend fun fetchRetryCount(): Int =
            AppDatabase.recordDao().getCount(retryCountKey, 0).await()

        /**
         * Awaits the write of the given value as the retry count before returning that same value,
         * so the caller gets exactly what was stored.
         */
        suspend fun fetchWithDelay(delay: Int): Int {
            AppDatabase.recordDao().setCount(retryCountKey, delay).await()
            return delay
        }

    }

    /**
     * Does the same lookup as fetchCacheTimestamp but keys it by urlCache, again defaulting to 0L
     * when no record exists.
     */
    class RemoteConfigFetcher {

        suspend fun fetchTimeout(): Long {
            val key = urlCache.activeStatus.getKey()
            return AppDatabase.recordDao().findRecord(key).awaitSingleOrNull()?.timestamp ?: 0L
        }

    }

    val hostCacheName: String = byteArrayOf().let {
        InPlaceDecoder.decode(it, 118)
        String(it, Charsets.UTF_8)
    }
    val hostBackupKey: String = byteArrayOf().let { StringDecoder.decode(it, 57, it, Charsets.UTF_8) }
    val hostLookupKey: String = byteArrayOf().let { StringDecoder.decode(it, 124, it, Charsets.UTF_8) }
    val hostStoreName: String = byteArrayOf().let { StringDecoder.decode(it, 96, it, Charsets.UTF_8) }
    val retryCountKey: String = byteArrayOf().let { StringDecoder.decode(it, 177, it, Charsets.UTF_8) }
    val fallbackCacheName: String = byteArrayOf().let { StringDecoder.decode(it, 145, it, Charsets.UTF_8) }
    val fallbackBackupKey: String = byteArrayOf().let { StringDecoder.decode(it, 77, it, Charsets.UTF_8) }
    val fallbackLookupKey: String = byteArrayOf().let { StringDecoder.decode(it, 222, it, Charsets.UTF_8) }
    val fallbackStoreName: String = byteArrayOf().let { StringDecoder.decode(it, 16, it, Charsets.UTF_8) }

    /**
     * Feeds the fallback names to urlCache; the getters read the object's properties on every
     * access rather than copying them at construction.
     */
    class FallbackUrlConfig : RateLimiter.RateStoreBase() {
        override val storeName: String get() = fallbackStoreName

        override val cacheName: String get() = fallbackCacheName

        override val lookupKey: String get() = fallbackLookupKey

        override val backupKey: String get() = fallbackBackupKey
    }

    class HostUrlConfig : RateLimiter.RateStoreBase() {
        override val storeName: String get() = hostStoreName

        override val cacheName: String get() = hostCacheName

        override val lookupKey: String get() = hostLookupKey

        override val backupKey: String get() = hostBackupKey
    }

    /**
     * Settings used by urlCache: dailyLimit 50 and a window of apiHostTimeout seconds, or 60
     * without a session or remote config; the getter re-reads the session each time.
     */
    class CacheTimeoutConfig : RateLimiter.SettingsBase() {

        override val dailyLimit: Int get() = 50

        override val windowSeconds: Long get() =
            SessionManager.getSession()?.remoteConfig()?.apiHostTimeout ?: 60L

        override val key: String get() = ""
    }

    /**
     * Built on first access, which happens when configFetcher reads its active status; it pairs
     * CacheTtlConfig, whose window comes from apiPathTimeout, with the host names.
     */
    val hostCache by lazy {
        RateLimiter(
            CacheTtlConfig(),
            HostUrlConfig(),
            KeyValueStore.open(SecondaryDecoder.decode(byteArrayOf(), 107)),
        )
    }

    class CacheTtlConfig : RateLimiter.SettingsBase() {

        override val dailyLimit: Int get() = 50

        override val windowSeconds: Long get() =
            SessionManager.getSession()?.remoteConfig()?.apiPathTimeout ?: 60L

        override val key: String get() = ""
    }

    val urlCache by lazy {
        RateLimiter(
            CacheTimeoutConfig(),
            FallbackUrlConfig(),
            KeyValueStore.open(TextDecoder.decode(byteArrayOf(), 135)),
        )
    }

    /**
     * Signals throttling by throwing; a normal return means both stored timestamps are at least
     * the interval away from now.
     */
    suspend fun checkAndRefresh(event: ReportEvent) {
        val session = SessionManager.getSession()
        // Interval in seconds, 120 when there is no session or remote config, so the comparisons
        // below use 120000 ms.
        val timeout = session?.remoteConfig()?.refreshInterval ?: 120L
        val timeoutMs = timeout * 1000L

        val timestamp = configFetcher.fetchCacheTimestamp()
        // abs makes a timestamp ahead of the clock count as recent too: with 120000 ms, records
        // 30000 ms in the past or future both throw, while one 200000 ms old passes.
        if (abs(System.currentTimeMillis() - timestamp) < timeoutMs) {
            val message = StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 141)).append(event)
                .append(TextDecoder.decode(byteArrayOf(), 18))
            val bytes = byteArrayOf()
            // Undo the chained XOR from the last byte down to the second one.
            var index = bytes.size - 1
            while (index >= 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                index--
            }
            // The first byte has no predecessor, so it is XORed with a constant; the guard stops
            // an empty array from being indexed.
            if (bytes.isNotEmpty()) bytes[0] = (107 xor bytes[0].toInt()).toByte()
            throw AdsException(
                152,
                message.append(String(bytes, Charsets.UTF_8)).append(' ').append(timeoutMs).toString()
            )
        }

        // Reached only when the host timestamp passed, so a recent host record masks any recent
        // fallback record.
        val urlTimeout = fallbackFetcher.fetchTimeout()
        if (abs(System.currentTimeMillis() - urlTimeout) < timeoutMs) {
            val message = StringBuilder()
                .append(SecondaryDecoder.decode(byteArrayOf(), 71)).append(event)
                .append(TextDecoder.decode(byteArrayOf(), 149))
            val bytes = byteArrayOf()
            // Undo the chained XOR from the last byte down to the second one.
            var index = bytes.size - 1
            while (index >= 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                index--
            }
            if (bytes.isNotEmpty()) bytes[0] = (162 xor bytes[0].toInt()).toByte()
            throw AdsException(
                152,
                message.append(String(bytes, Charsets.UTF_8)).append(' ').append(timeoutMs).toString()
            )
        }
    }

    /**
     * Building the fetchers touches neither limiter; each limiter is created only when a fetch
     * method reads its active status.
     */
    val configFetcher = ConfigFetcher()

    val fallbackFetcher = RemoteConfigFetcher()
}
