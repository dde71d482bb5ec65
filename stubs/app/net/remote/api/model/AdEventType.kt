package app.net.remote.api.model

/** Stand-in for the ad SDK's server answer (the SDK is not served): its fields by name. */
class AdEventType(private val fields: Map<String, String>) {
    fun getString(key: String, def: String): String = fields[key] ?: def
}
