package app.online.time

import android.os.SystemClock

/** The network time [OnlineTimeTool] fetched last, with the device's elapsed clock when it came. */
object PreciseTimeEngine {

    @JvmField
    val prevApiTime = ServerTime()

    class ServerTime {
        @Volatile
        var time = 0L
            private set

        @Volatile
        var elapsedAt = 0L
            private set

        fun update(serverTime: Long) {
            elapsedAt = SystemClock.elapsedRealtime()
            time = serverTime
        }
    }
}
