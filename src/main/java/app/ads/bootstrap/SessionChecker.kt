/*
 * Answers two session questions: whether the session store reports no day rollover, and whether
 * the current session has expired. The store is built lazily by SessionStoreFactory on first read.
 * checkExpiry takes the session start time from SessionHolder and builds an ElapsedCheck from it.
 * It passes that check into a call chain on EventTimeStore's last event time and returns the
 * chain's result.
 */
package app.ads.bootstrap

import app.online.config.SessionManager as SessionHolder
import app.ads.core.data.store.EventTimeStore
import app.analytics.throttle.AppProxy
import app.ads.present.ConnectingUiState as RateLimiter
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder as ByteCipher
import oOOoo00O.o00Ooo0o.o00Ooo0o.oo0oo00.o00O0oO
import oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo.ooO0oO0o
import oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo.oo0oo00

object SessionChecker {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads of sessionStore create
     * only one store.
     */
    @JvmField
    val sessionStoreLazy: Lazy<RateLimiter> = lazy(SessionStoreFactory)

    val sessionStore: RateLimiter get() = sessionStoreLazy.value

    /**
     * Returns true when checkDayRollover returns false, and the first call creates the store.
     */
    suspend fun isActive(): Boolean = !sessionStore.checkDayRollover()

    suspend fun checkExpiry(): Boolean {
        val startTime = SessionHolder.session?.details?.startTime ?: -1L

        // A missing session, missing details or a non-positive start time all count as expired.
        // The code logs a message and returns true without consulting EventTimeStore.
        if (startTime <= 0L) {
            val tracker = AppProxy.logger()
            val bytes = byteArrayOf()
            // chained XOR decode, last byte first
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 173).toByte()
            tracker.log(String(bytes, Charsets.UTF_8))
            return true
        }

        val ms = startTime
        // The start time becomes ElapsedCheck's threshold, which is compared with a gap measured
        // in whole seconds.
        val res = ElapsedCheck(ms)
        val password = EventTimeStore.lastEventTime().ooO0oO0o(res).oo0oo00(true)
        return password.o00O0oO()
    }

    @JvmField
    val cacheKeyPrefix: String = run {
        val bytes = byteArrayOf()
        ByteCipher.decodeInPlace(bytes, 39)
        String(bytes, Charsets.UTF_8)
    }

    @JvmField
    val cacheKeySuffix: String = run {
        val bytes = byteArrayOf()
        StringCipher.decode(bytes, 194, bytes, Charsets.UTF_8)
    }

    @JvmField
    val cacheDirPath: String = ByteCipher.decodedString()

    @JvmField
    val storeFileName: String = run {
        val bytes = byteArrayOf()
        StringCipher.decode(bytes, 253, bytes, Charsets.UTF_8)
    }
}
