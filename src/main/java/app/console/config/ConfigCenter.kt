package app.console.config

import app.online.config.OnlineConfigData
import app.online.config.SessionManager

/** The online config as the console reads it. */
object ConfigCenter {
    object SessionHolder {
        /** The config loaded now ([SessionManager]). */
        val currentSession: OnlineConfigData? get() = SessionManager.getSession()
    }
}
