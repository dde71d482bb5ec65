/*
 * Sends tagged messages at error, info or debug level to one shared Logs tracker, joining tag and
 * event with a single space.
 */
package app.crash.report

import app.core.log.Logs
import app.util.codec.StringDecoder

object LogHelper {

    /**
     * Created once when the object loads, with a name decoded by StringDecoder.
     */
    @JvmField
    val logger: Logs.ExceptionTracker = Logs.create(StringDecoder.decode(byteArrayOf(), 131))

    @JvmStatic
    fun logError(tag: String, event: String) {
        logger.error("$tag $event")
    }

    @JvmStatic
    fun log(tag: String, event: String) {
        logger.info("$tag $event")
    }

    @JvmStatic
    fun logDebug(tag: String, event: String) {
        logger.debug("$tag $event")
    }
}
