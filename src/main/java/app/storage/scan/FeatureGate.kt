package app.storage.scan

import app.analytics.throttle.AppProxy

object FeatureGate {
    /**
     * Returns 1301 when the feature is disabled, otherwise returns
     * the supplied value unchanged.
     */
    @JvmStatic
    fun gate(disabledDelta: Int): Int =
        if (AppProxy.isEnabled) disabledDelta else 1301
}
