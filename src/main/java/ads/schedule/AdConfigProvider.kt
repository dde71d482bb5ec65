/*
 * Feeds the rate limiter settings from the current session's remote config, which is looked up
 * again on every property access.
 */
package ads.schedule

import app.ads.present.ConnectingUiState as RateLimiter
import app.online.config.SessionManager

class AdConfigProvider : RateLimiter.SettingsBase() {
    override val key: String get() {
        // Without a session or config, the key falls back to an empty key.
        return SessionManager.getSession()?.remoteConfig()?.pollText.orEmpty()
    }

    override val dailyLimit: Int get() {
        // Falls back to a limit of 50 when there is no session, config or value.
        return SessionManager.getSession()?.remoteConfig()?.pingPathLimit ?: 50
    }
}
