package app.base.cache

import android.os.SystemClock

/** One value that stays valid for [ttlMillis] after it was put (the feed's tabs). */
class TimedCache<T>(private val ttlMillis: Long) {
    private var value: T? = null
    private var putAt = 0L

    @Synchronized
    fun put(value: T) {
        this.value = value
        putAt = SystemClock.elapsedRealtime()
    }

    /** The value, or null when none was put or it is older than the time to live. */
    @Synchronized
    fun readTabs(): T? = value?.takeIf { SystemClock.elapsedRealtime() - putAt < ttlMillis }
}
