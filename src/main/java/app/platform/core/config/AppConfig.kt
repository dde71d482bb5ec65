package app.platform.core.config

import app.analytics.throttle.AppProxy

/** The app's switches as the reward dialogs read them. */
object AppConfig {
    /** Ads are on once the online config has enabled the app's SDKs. */
    fun isAdEnabled(): Boolean = AppProxy.isEnabled()
}
