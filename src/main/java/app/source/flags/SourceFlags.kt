package app.source.flags

import app.online.config.SessionManager

/** The current online config's source marks, asked without a config in hand (none yet: not blank). */
object SourceFlags {
    fun isCsyBlank(): Boolean = SessionManager.getSession()?.adConfig?.isCsyMatched == true
    fun isSourceIdBlank(): Boolean = SessionManager.getSession()?.adConfig?.isSourceIdMatched == true
}
