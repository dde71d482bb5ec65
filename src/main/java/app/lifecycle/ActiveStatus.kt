package app.lifecycle

/** When an activity of the app was last resumed (0 until one was). */
object ActiveStatus {
    @Volatile
    private var lastActive = 0L

    internal fun onActive() {
        lastActive = System.currentTimeMillis()
    }

    fun getLastActive(): Long = lastActive
}
