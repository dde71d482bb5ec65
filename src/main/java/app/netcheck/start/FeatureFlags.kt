package app.netcheck.start

import app.analytics.throttle.AppProxy

/** The feature flags the start reads: those the app handed to [AppProxy]. */
object FeatureFlags {
    val instance: app.core.api.FeatureFlags
        get() = AppProxy.config.featureFlags
}
