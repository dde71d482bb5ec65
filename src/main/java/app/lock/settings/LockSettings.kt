package app.lock.settings

import java.util.concurrent.atomic.AtomicBoolean

/** The lock screen's battery settings: whether plug events are filtered, and if so whether unplugging is the one reported. */
class LockSettings {
    val filterEnabled = AtomicBoolean(false)
    val unplugMode = AtomicBoolean(false)

    companion object {
        private val settings = LockSettings()

        @JvmStatic
        fun getInstance(): LockSettings = settings
    }
}
