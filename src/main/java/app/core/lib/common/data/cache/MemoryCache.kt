package app.core.lib.common.data.cache

/** Values handed from one screen to the next within the process (the junk chosen for a clean). */
class MemoryCache private constructor() {
    private val values = HashMap<String, Any?>()

    fun get(key: String): Any? = synchronized(values) { values[key] }

    fun put(key: String, value: Any?) {
        synchronized(values) { values[key] = value }
    }

    companion object {
        private val instance = MemoryCache()

        @JvmStatic
        fun getInstance(): MemoryCache = instance
    }
}
