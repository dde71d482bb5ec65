package ads.schedule

import app.ads.present.RateLimiter
import app.online.config.SessionManager

class AdConfigProvider : RateLimiter.SettingsBase() {
    override fun getKey(): String {
        return SessionManager.getSession()?.remoteConfig()?.pollText.orEmpty()
    }

    override fun getMaxCount(): Int {
        return SessionManager.getSession()?.remoteConfig()?.pingPathLimit ?: 50
    }
}
