package app.lock

import app.analytics.throttle.EventDispatcher

/** The lock screens' module: its event tracker. */
object LockModule {
    @JvmStatic
    fun tracker(): EventDispatcher = EventDispatcher
}
