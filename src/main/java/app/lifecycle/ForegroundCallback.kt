package app.lifecycle

/** Told when the app comes to the foreground (see [ForegroundStatus]). */
interface ForegroundCallback {
    fun onForeground()
}
