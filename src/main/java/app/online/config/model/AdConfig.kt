package app.online.config.model

/** The config's ad section as the debug console prints it. */
class AdConfig {
    val sdkType: String? = null
    val status: String? = null

    override fun toString(): String = sdkType.toString()
}
