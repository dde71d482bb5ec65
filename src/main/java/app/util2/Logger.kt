/*
 * Holds one shared logger; each call joins its two strings with a space into a single debug or
 * error line.
 */
package app.util2

import app.core.log.Logs
import app.util.codec.StringDecoder

object Logger {
    @JvmField
    val logger = Logs.create(StringDecoder.decode(byteArrayOf(), 50))

    @JvmStatic
    fun logDebug(cmd: String, data: String) {
        logger.debug("$cmd $data")
    }

    @JvmStatic
    fun logError(
        errorMessage: String,
        command: String
    ) {
        logger.error("$errorMessage $command")
    }
}
