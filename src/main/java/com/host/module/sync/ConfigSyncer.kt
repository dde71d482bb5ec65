package com.host.module.sync

import app.online.config.SessionManager

/** Syncs the online config at start: the cached one while fresh, else a fetch ([SessionManager.update]). */
object ConfigSyncer {
    @JvmStatic
    fun start() {
        SessionManager.update(false)
    }
}
