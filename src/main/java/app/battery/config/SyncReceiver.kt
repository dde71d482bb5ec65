package app.battery.config

import app.common.FlushGate
import app.online.config.SessionManager

/**
 * Syncs the online config when the start module's store callbacks ask ([app.sap.AppInitializer]):
 * at once when there is no cached config, or at most once a minute.
 */
class SyncReceiver private constructor() {
    private val gate = FlushGate()

    fun triggerSync() {
        SessionManager.update(false)
    }

    fun throttledSync() {
        if (gate.tryAcquire(60_000L) != -1L) triggerSync()
    }

    companion object {
        private val shared by lazy { SyncReceiver() }

        @JvmStatic
        fun getInstance(): SyncReceiver = shared
    }
}
