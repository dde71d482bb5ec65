package app.common.base.config.region

/**
 * The id prefixes [app.deviceinfo.DeviceInfo] reports an id under. No config in the tree sets
 * them: with none set, every id passes.
 */
object PrefixConfig {
    @Volatile
    var primary: String = ""

    @Volatile
    var secondary: String = ""

    @JvmStatic
    fun primaryPrefix(): String = primary

    @JvmStatic
    fun secondaryPrefix(): String = secondary
}
