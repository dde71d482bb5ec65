package app.common.base.core

import app.analytics.throttle.AppProxy

/** The app's review switch: on while the online config runs the app in its review mode. */
object Switch {
    fun status(): Boolean = AppProxy.isTrackingAllowed()
}
