/*
 * Handles each entry emitted by the logout cache observation. The entry's key is parsed as
 * OnlineConfigData only when no usable config is loaded. A parsed entry with content is applied on
 * the main thread and logged; otherwise a warning is logged. When a config is already loaded, it
 * only warns. Unlike SessionExpiryCheck, it never checks the entry's age or calls restart.
 */
package app.online.config

import app.core.platform.base.data.cache.SessionEvent
import app.util.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import serialization.json.mapper.JsonMapper

object SessionRefreshAction : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        // An argument that is not a SessionEvent throws ClassCastException.
        val event = p as SessionEvent
        val currentConfig = SessionManager.session

        if (currentConfig?.hasConfig() != true) {
            val data = JsonMapper.fromJson(event.key, OnlineConfigData::class.java)
            if (data != null && data.hasConfig()) {
                // The update is posted to Main, so session may still return the old value when the
                // following log line runs.
                GlobalScope.launch(Dispatchers.Main) {
                    SessionManager.updateSession(data)
                }
                SessionManager.logger.log(StringDecoder.decode(byteArrayOf(), 86))
            } else {
                SessionManager.logger.warn(StringDecoder.decode(byteArrayOf(), 21))
            }
        } else {
            val logger = SessionManager.logger
            // Reverses the chained XOR on the stored bytes
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (196 xor bytes[0].toInt()).toByte()
            logger.warn(String(bytes, Charsets.UTF_8))
        }
    }

}
