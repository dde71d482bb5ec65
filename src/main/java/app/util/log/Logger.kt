/*
 * Sends every app log call to one shared logger, joining tag and message with a space, so tag Tabs
 * and message x log as Tabs x.
 */
package app.util.log

import app.core.log.Logs
import app.util.codec.StringDecoder as Base64KeyDecoder

object Logger {
    val logger = Logs.getLogger(Base64KeyDecoder.decrypt2(byteArrayOf(), 0xaf))

    fun logDebug(tag: String, message: String) {
        logger.debug("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.warn("$tag $message")
    }

    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }
}
