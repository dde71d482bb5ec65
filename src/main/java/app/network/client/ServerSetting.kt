package app.network.client

/**
 * Where the app's own servers are: the base URL of its API calls. It comes from the system
 * property `app.server.url` and points at this machine unless that is set.
 */
object ServerSetting {
    const val PROPERTY = "app.server.url"

    private const val DEFAULT_URL = "http://127.0.0.1:8089/"

    /** The base URL (ends with '/'). */
    @JvmStatic
    val baseUrl: String
        get() = System.getProperty(PROPERTY).takeUnless { it.isNullOrBlank() }
            ?.let { if (it.endsWith("/")) it else "$it/" }
            ?: DEFAULT_URL
}
