package app.console.util.time

import android.os.SystemClock
import app.online.time.PreciseTimeEngine

/** The app's time now: the network time last fetched ([PreciseTimeEngine]) moved on by the elapsed clock, else the device's. */
object AppClock {
    fun now(): Long {
        val server = PreciseTimeEngine.prevApiTime
        if (server.time <= 0L) return System.currentTimeMillis()
        return server.time + SystemClock.elapsedRealtime() - server.elapsedAt
    }
}
