/*
 * Suspending wrapper that hands an AdConfig straight to SessionManager.saveSession.
 */
package app.online.config

internal suspend fun saveConfig(config: AdConfig) {
    SessionManager.saveSession(config)
}
