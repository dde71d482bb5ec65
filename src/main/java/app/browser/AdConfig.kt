package app.browser

import java.util.concurrent.ConcurrentHashMap

/** The plugin services modules register by name. */
object AdConfig {

    private val services = ConcurrentHashMap<String, Any>()

    fun put(key: String, service: Any) {
        services[key] = service
    }

    fun get(key: String): Any? = services[key]
}
