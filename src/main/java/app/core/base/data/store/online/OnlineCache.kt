package app.core.base.data.store.online

/** The last values written to [OnlineStore], kept in memory. */
object OnlineCache {
    private val values = HashMap<String, String?>()

    @Synchronized
    fun put(key: String, value: String?) {
        values[key] = value
    }

    @Synchronized
    fun get(key: String): String? = values[key]
}
