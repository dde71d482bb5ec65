/*
 * Handles each cached session entry emitted by the observation that SessionManager.update starts.
 * If the entry's timestamp is within refreshDelayMillis of now and no usable config is loaded, the
 * entry's key is parsed as OnlineConfigData. If that parsed config has content, it is applied on
 * the main thread. Every other outcome calls SessionManager.restart for a fresh fetch.
 */
package app.online.config

import app.core.platform.base.data.cache.SessionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import serialization.json.mapper.JsonMapper
import kotlin.math.abs

object SessionExpiryCheck : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        val event = p as SessionEvent
        // abs also counts a future timestamp as fresh. With the 45-minute limit, an entry written
        // 10 minutes ago passes, and one written 50 minutes ago leads to restart.
        val timeSinceLastUpdate = abs(event.timestamp - System.currentTimeMillis())
        val expiryLimit = SessionManager.refreshDelayMillis

        var activeSession = false

        if (timeSinceLastUpdate < expiryLimit) {
            val currentSession = SessionManager.session

            // The cached entry is only parsed when no usable config is loaded yet
            val dataToApply = if (currentSession?.hasConfig() != true) {
                JsonMapper.fromJson(event.key, OnlineConfigData::class.java)
            } else {
                null
            }

            // A config that is already loaded leaves dataToApply null, so that case also falls
            // through to restart.
            if (dataToApply != null && dataToApply.hasConfig()) {
                // The update is posted to Main, so the session may change only after this method
                // returns.
                GlobalScope.launch(Dispatchers.Main) {
                    SessionManager.updateSession(dataToApply)
                }
                val logger = SessionManager.logger
                // Reverses the chained XOR on the stored bytes
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (9 xor bytes[0].toInt()).toByte()
                logger.log(String(bytes, Charsets.UTF_8))
                activeSession = true
            }
        }

        // activeSession becomes true only after an entry is applied. Stale entries, unparsable
        // entries and the already-loaded case all restart.
        if (!activeSession) {
            SessionManager.restart()
        }
    }

}
