package app.battery.core.bridge.kls

import app.battery.config.StateListener

/** The lock module's way to the app: the lock service sets [handler] ([app.battery.config.LockServiceImpl.init]), the watcher reports to it. */
object LockBridge {
    @JvmStatic
    var handler: StateListener? = null
}
