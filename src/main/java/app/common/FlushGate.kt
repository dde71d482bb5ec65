package app.common

import android.os.SystemClock

/**
 * Lets a periodic task through at most once per interval: [acquire] answers -1 while the interval
 * since the last pass has not run out, else records this pass and answers the time since the last
 * one (in milliseconds).
 */
class FlushGate {
    private var lastPass = -1L

    @Synchronized
    fun acquire(intervalMillis: Long): Long {
        val now = SystemClock.elapsedRealtime()
        if (lastPass >= 0 && now - lastPass < intervalMillis) return -1L
        val passed = if (lastPass < 0) now else now - lastPass
        lastPass = now
        return passed
    }

    fun tryAcquire(intervalMillis: Long): Long = acquire(intervalMillis)
}
