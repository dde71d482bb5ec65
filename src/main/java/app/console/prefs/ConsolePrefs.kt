package app.console.prefs

import app.lanvebex.StringConfig

/** The console's preference keys. */
object ConsolePrefs {
    /** The console's switch, as [app.console.state.SwitchListener] stores it. */
    val KEY_SWITCH: String get() = StringConfig.stateKey
}
