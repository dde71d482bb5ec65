package app.cloud.config.remote.registry

/** Stand-in for the vimedia SDK's registry of the app's SDK account (the SDK is not served): no buy-channel match here. */
class ConfigRegistry private constructor() {
    val matchEnabled: Boolean = false

    companion object {
        private val registry = ConfigRegistry()

        @JvmStatic
        fun instance(): ConfigRegistry = registry
    }
}
