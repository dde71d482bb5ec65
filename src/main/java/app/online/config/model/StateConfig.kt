package app.online.config.model

/** The config's state section as the debug console prints it. */
class StateConfig {
    val state: String? = null

    override fun toString(): String = state.toString()
}
