package app.battery.config

import app.analytics.throttle.AppProxy

/** Whether the app's features are on here ([AppProxy.isEnabled]), for the start module's resync. */
object DeviceCheck {
    @JvmStatic
    fun isFlagSet(): Boolean = AppProxy.isEnabled()
}
