package app.console.stats

import app.analytics.throttle.AppProxy

/** The counts the app proxy keeps, as the console shows them. */
object ProxyStats {
    /** The app's activities created and not yet destroyed ([AppProxy.timeTracker]). */
    fun count(): Int = AppProxy.inst().timeTracker.get()
}
