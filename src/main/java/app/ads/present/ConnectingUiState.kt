package app.ads.present

import app.online.config.SessionManager
import app.ads.core.time.TimeSource
import app.core.log.Logs.Logger as AdLogger
import app.common.store.AdRecord
import app.common.store.dao.RateStoreHolder
import app.util.codec.StringDecoder as StringAppender
import app.util.codec.StringDecoder as ObfuscatedString
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.util.codec.StringDecoder
import java.util.Calendar
import kotlin.math.abs

/**
 * Evaluates ad frequency rules by reading counters and timestamps from [ActiveStatus]
 * and applying the thresholds declared in [Settings2].
 */
class ConnectingUiState(
    val settings: Settings2,
    val activeStatus: ActiveStatus,
    val tracker: AdLogger
) {

    /**
     * Counter-rule check. Blocks while the session counter is below the first limit, and
     * afterwards lets only every (second limit + 1)-th call through.
     *
     * @return whether an ad may be shown this cycle
     */
    suspend fun checkCounter(rateLimited: Boolean): Boolean {
        val (campaignThreshold, timeBetweenAds) = settings.limits
        val sessionCount = activeStatus.getCount()

        if (!rateLimited) activeStatus.setCount(sessionCount + 1)

        val dailyCount = activeStatus.getTotal()

        val builder = StringBuilder()
        builder.append(campaignThreshold)
        StringAppender.append(byteArrayOf(), 167, builder, timeBetweenAds)
        StringAppender.append(byteArrayOf(), 20, builder, sessionCount)
        tracker.log(builder.append(StringDecoder.decode(byteArrayOf(), 251)).append(dailyCount).append(']').toString())

        if (sessionCount < campaignThreshold) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (204 xor bs[0].toInt()).toByte()
            tracker.warn("${String(bs, Charsets.UTF_8)} $campaignThreshold:$sessionCount")
            return false
        }

        if (!rateLimited) activeStatus.incrementBy(dailyCount + 1)

        if (timeBetweenAds > 0 && dailyCount % (timeBetweenAds + 1) != 0) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (70 xor bs[0].toInt()).toByte()
            tracker.warn("${String(bs, Charsets.UTF_8)} $timeBetweenAds:$dailyCount")
            return false
        }
        return true
    }
    /**
     * Cooldown check.
     * Passes when more than [Settings2.windowSeconds] seconds lie between now and the time
     * delivered by [TimeSource]; a non-positive window or a failing time source also passes.
     * @return whether the cooldown window has expired
     */
    suspend fun checkCooldown(): Boolean {
        val windowSeconds = settings.windowSeconds
        if (windowSeconds <= 0L) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (214 xor bs[0].toInt()).toByte()
            tracker.debug(String(bs, Charsets.UTF_8))
            return true
        }
        val result = TimeSource.fetchTime()
            .map { serverTime ->
                val now = System.currentTimeMillis()
                val elapsed = abs(now - serverTime) / 1000L
                val expired = elapsed > windowSeconds
                if (!expired) {
                    tracker.debug(
                        ObfuscatedString.deobfuscateString(byteArrayOf(), 223) + windowSeconds +
                            StringDecoder.decode(byteArrayOf(), 74) + elapsed
                    )
                }
                expired
            }
            .onErrorReturnItem(true)
        return result.await()
    }
    /**
     * Daily check against [Settings2.dailyLimit].
     * Passes while the stored count for [ActiveStatus.getKey] is within the limit. When the limit is
     * exceeded but the stored record is from another day, the stored count is reset in the background.
     *
     * @return whether an ad may be shown today
     */
    suspend fun checkDayRollover(): Boolean {
        val dailyLimit = settings.dailyLimit
        if (dailyLimit <= 0) return true

        val key = activeStatus.getKey()
        if (key.isNullOrEmpty()) return true

        val record = RateStoreHolder.store()
            .findRecord(key)
            .defaultIfEmpty(AdRecord(""))
            .await()
        val lastAdMs = record.lastAdAt
        val accumulated = if (record.savedAt != 0L) record.count else 0

        if (accumulated <= dailyLimit) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 217).toByte()
            tracker.log("${String(bs, Charsets.UTF_8)} $accumulated${StringDecoder.decode(byteArrayOf(), 207)}$dailyLimit")
            return true
        }
        if (lastAdMs < 1_000L) return true

        val todayCal  = Calendar.getInstance()
        val lastAdCal = Calendar.getInstance()
        todayCal.timeInMillis  = System.currentTimeMillis()
        lastAdCal.timeInMillis = lastAdMs

        if (todayCal[Calendar.DAY_OF_YEAR] != lastAdCal[Calendar.DAY_OF_YEAR]) {
            GlobalScope.launch {
                RateStoreHolder.store().setInt(key, 0).await()
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (245 xor bs[0].toInt()).toByte()
                tracker.log(String(bs, Charsets.UTF_8))
            }
            return true
        }

        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 217).toByte()
        tracker.log("${String(bs, Charsets.UTF_8)} $accumulated${StringDecoder.decode(byteArrayOf(), 0)}$dailyLimit")
        return false
    }
    /**
     * Time-gate check.
     * [Settings2.key] holds the minimum gap in seconds; the check fails while the last stored
     * timestamp is closer to now than that gap. On success the total is bumped and the timestamp
     * renewed, unless [rateLimited].
     *
     * @return whether the gap since the last stored timestamp is large enough
     */
    suspend fun checkTokenAge(rateLimited: Boolean): Boolean {
        val thresholdMs = (settings.key.toLongOrNull() ?: 0L) * 1_000L
        val sessionCount = activeStatus.getCount()

        if (!rateLimited) activeStatus.setCount(sessionCount + 1)

        val lastTime = activeStatus.getTimestamp()
        val ageMs = abs(System.currentTimeMillis() - lastTime)
        if (ageMs < thresholdMs) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (94 xor bs[0].toInt()).toByte()
            tracker.warn(
                String(bs, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 237) + ageMs +
                    ObfuscatedString.deobfuscateString(byteArrayOf(), 194) + thresholdMs + "]"
            )
            return false
        }

        val dailyCount = activeStatus.getTotal()
        if (!rateLimited) activeStatus.incrementBy(dailyCount + 1)
        if (!rateLimited) activeStatus.setTimestamp(0L)

        val builder = StringBuilder()
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 153).toByte()
        builder.append(String(bs, Charsets.UTF_8))
        builder.append(StringDecoder.decode(byteArrayOf(), 100))
        builder.append(ageMs)
        builder.append(ObfuscatedString.deobfuscateString(byteArrayOf(), 231))
        builder.append(thresholdMs)
        StringAppender.append(byteArrayOf(), 237, builder, sessionCount)
        tracker.log(builder.append(ObfuscatedString.deobfuscateString(byteArrayOf(), 89)).append(dailyCount).append(']').toString())
        return true
    }
    /**
     * Increments the stored count for [ActiveStatus.getKey]. When [rateLimited] the count
     * restarts at one instead of reading the current value.
     */
    suspend fun bumpCounter(rateLimited: Boolean) {
        val key = activeStatus.getKey()
        val current = if (rateLimited) {
            0
        } else {
            RateStoreHolder.store().getInt(key, 0).await()
        }
        RateStoreHolder.store().setInt(key, current + 1).await()
    }
    /**
     * Dispatches to [checkTokenAge] when the mode from [Settings2.cacheKey] is the time-gate mode,
     * or to [checkCounter] otherwise.
     *
     * @return result of the delegated check
     */
    suspend fun checkMode(rateLimited: Boolean): Boolean {
        val mode = settings.cacheKey
        return if (mode == ObfuscatedString.deobfuscateString(byteArrayOf(), 150)) {
            checkTokenAge(rateLimited)
        } else {
            checkCounter(rateLimited)
        }
    }

    /** Limits and configuration read by [ConnectingUiState]. */
    interface Settings2 {
        /** Cooldown window in seconds. */
        val windowSeconds: Long
        /** Raw rule configuration. */
        val key: String
        /** Maximum stored count per day. */
        val dailyLimit: Int
        /** Check mode derived from [key]. */
        val cacheKey: String
        /** The two counter limits parsed from [key]. */
        val limits: Pair<Int, Int>
    }

    /**
     * Base [Settings2] that derives the check mode and the limit pair from [key]
     * and reads the cooldown window from the current session.
     */
    abstract class SettingsBase : Settings2 {
        /** Check mode for the current [key]; the result is cached together with the key it was computed for. */
        override val cacheKey: String get() {
            val cacheKey = key

            if (keyHolder.key == cacheKey) {
                return keyHolder.value
            }

            var value = StringDecoder.decode(byteArrayOf(), 109)
            if (cacheKey.indexOf('#') != -1) {
                val marked = StringDecoder.decode(byteArrayOf(), 234)
                keyHolder.setKey(cacheKey)
                keyHolder.setValue(marked)
                return marked
            }

            val stationIndex = cacheKey.toLongOrNull()
            if (stationIndex != null && stationIndex > 0L) {
                value = ObfuscatedString.deobfuscateString(byteArrayOf(), 176)
                keyHolder.setKey(cacheKey)
                keyHolder.setValue(value)
            }

            return value
        }
        /**
         * Returns the first two parts of [key] as integers.
         * A key with fewer than two parts returns `(0, 0)`; unparsable parts count as 0.
         */
        override val limits: Pair<Int, Int>
            get() {
                val who = key
                val parts = if (who.isNotEmpty()) who.split(*charArrayOf()) else null
                return if (parts != null && parts.size >= 2) {
                    (parts[0].toIntOrNull() ?: 0) to (parts[1].toIntOrNull() ?: 0)
                } else 0 to 0
            }
        /** Cooldown window from the current session's configuration, 60 seconds when there is none. */
        override val windowSeconds: Long
            get() {
                val auth = SessionManager.session
                return auth?.config?.getCachedExpire() ?: 60L
            }
        val keyHolder = KeyHolder()

        /** Last key passed to [cacheKey] and the mode computed for it. */
        class KeyHolder {
            @JvmField
            var key: String = ""
            @JvmField
            var value: String = StringDecoder.decode(byteArrayOf(), 134)

            fun setKey(key: String) {
                this.key = key
            }

            fun setValue(value: String) {
                this.value = value
            }
        }
    }

    /** Counters and timestamps used by [ConnectingUiState]. */
    interface ActiveStatus {
        suspend fun setCount(n: Int): Int
        suspend fun getCount(): Int
        fun getKey(): String?
        suspend fun incrementBy(n: Int): Int
        suspend fun setTimestamp(ts: Long): Long
        suspend fun getTotal(): Int
        suspend fun getTimestamp(): Long
    }

    /**
     * [ActiveStatus] backed by [RateStoreHolder]. Each value lives under its own store key;
     * an empty or missing store key disables the value (reads return 0, writes are skipped).
     */
    abstract class RateStoreBase : ActiveStatus {

        /** Store key of the last-fetch timestamp. */
        abstract val storeName: String?
        /** Store key of the session counter. */
        abstract val cacheName: String?
        /** Value returned by [getKey]. */
        abstract val lookupKey: String?
        /** Store key of the daily total. */
        abstract val backupKey: String?

        /**
         * Writes the fetch timestamp; a non-positive [ts] is replaced by [System.currentTimeMillis].
         * @return the written value (epoch millis), 0 when no store key is set
         */
        override suspend fun setTimestamp(ts: Long): Long {
            var at = ts
            if (storeName.isNullOrEmpty()) return 0L
            if (at <= 0L) at = System.currentTimeMillis()
            RateStoreHolder.store().setLong(storeName, at).await()
            return at
        }

        /** Reads the most recent fetch timestamp (epoch millis), 0 if never fetched. */
        override suspend fun getTimestamp(): Long {
            if (storeName.isNullOrEmpty()) return 0L
            return RateStoreHolder.store().getLong(storeName, 0L).await()
        }
        /** Stores [n] as the daily total. Returns [n]. */
        override suspend fun incrementBy(n: Int): Int {
            if (backupKey.isNullOrEmpty()) return 0
            RateStoreHolder.store().setInt(backupKey, n).await()
            return n
        }
        /** Reads the session counter. */
        override suspend fun getCount(): Int {
            val key = cacheName
            return if (key.isNullOrEmpty()) 0 else RateStoreHolder.readInt(cacheName, 0)
        }

        override fun getKey(): String? = lookupKey
        /** Stores [n] as the session counter. Returns [n]. */
        override suspend fun setCount(n: Int): Int {
            val slotName = cacheName
            return if (slotName.isNullOrEmpty()) {
                0
            } else {
                RateStoreHolder.writeInt(cacheName, n)
                n
            }
        }

        /** Reads the daily total. */
        override suspend fun getTotal(): Int {
            val slotName = backupKey
            return if (slotName.isNullOrEmpty()) 0 else RateStoreHolder.readInt(backupKey, 0)
        }
    }
}
