package app.battery.core.lock

import android.content.Context
import app.kits.base.config.AdConfigHolder

/** The lock module's screen watcher, which the lock service hands out as its settings ([com.tz.gg.pipe.kl.KL.getSettings]). */
interface ScreenWatcher : AdConfigHolder {
    /** Starts watching the screen and power broadcasts in [context]'s application. */
    fun register(context: Context)
}
