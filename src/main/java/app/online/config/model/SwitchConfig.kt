package app.online.config.model

/** The config's four switches as the debug console prints them (their types). */
class SwitchConfig {
    val first: Switch? = null
    val second: Switch? = null
    val third: Switch? = null
    val fourth: Switch? = null

    class Switch {
        val type: String? = null
    }
}
