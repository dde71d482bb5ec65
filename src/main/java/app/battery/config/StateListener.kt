package app.battery.config

/** What the lock module's watcher reports ([com.tz.gg.zz.lock.LockScreenWatcher]); visibility is the screen's. */
interface StateListener {
    fun onStart()
    fun onError(e: Throwable)
    fun onStop()
    fun onPause()
    fun onVisibilityChanged(visibility: Boolean)
}
