package app.net

import app.online.config.OnlineConfigData
import app.online.config.SessionManager
import kotlin.math.abs

/** The online config's session as the activation work ([com.tz.gg.appproxy.at.work.ATOnlineUpdateWork]) reads it. */
object SessionCache {

    class Session internal constructor(private val config: OnlineConfigData?, private val updatedAt: Long?) {
        /** It holds a config. */
        val isActive: Boolean get() = config?.hasConfig() == true

        /** It was loaded less than the config's refresh delay ago. */
        val isValid: Boolean
            get() = updatedAt != null && abs(System.currentTimeMillis() - updatedAt) < SessionManager.refreshDelayMillis
    }

    /** The session before any config was loaded. */
    val empty = Session(null, null)

    val session: Session
        get() {
            val config = SessionManager.session
            return if (config == null || config === SessionManager.emptySession) empty
            else Session(config, SessionManager.lastUpdatedStore.value)
        }

    /** Loads the config again (from its cache while that is fresh, else from the server). */
    fun refresh() = SessionManager.update(false)
}
