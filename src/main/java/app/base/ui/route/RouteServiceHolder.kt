package app.base.ui.route

/**
 * Values handed from the code that opens a page to the page it opens (a fragment to host, its
 * window options, route params), by key, in this process. A later value under a key replaces
 * the earlier one.
 */
class RouteServiceHolder @JvmOverloads constructor(initial: Map<String, Any?>? = null) {

    private val values = HashMap<String, Any?>()

    /** The scene the host page marked last. */
    @Volatile
    var scene: String? = null
        private set

    init {
        if (initial != null) values.putAll(initial)
    }

    fun put(key: String, value: Any?) {
        synchronized(values) { values[key] = value }
    }

    fun putItem(key: String, value: Any?) = put(key, value)

    fun setRoute(key: String, value: Any?) = put(key, value)

    fun register(key: String, value: Any?) = put(key, value)

    operator fun get(key: String): Any? = synchronized(values) { values[key] }

    fun lookup(key: String): Any? = get(key)

    @Suppress("UNCHECKED_CAST")
    fun <T> getParams(key: String): T? = get(key) as? T

    fun remove(key: String): Any? = synchronized(values) { values.remove(key) }

    fun markScene(scene: String?) {
        this.scene = scene
    }

    companion object {
        /** The process's holder; made on first use when nobody set one. */
        @get:JvmName("currentInstance")
        @set:JvmName("setCurrentInstance")
        @JvmStatic
        @Volatile
        var instance: RouteServiceHolder? = null

        @JvmStatic
        fun instance(): RouteServiceHolder =
            instance ?: synchronized(this) { instance ?: RouteServiceHolder().also { instance = it } }

        @JvmStatic
        fun getInstance(): RouteServiceHolder = instance()

        @JvmStatic
        val localInstance: RouteServiceHolder?
            get() = instance()

        @JvmStatic
        val greenChannel: RouteServiceHolder
            get() = instance()
    }
}
