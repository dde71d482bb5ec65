/*
 * Writes each tag and message to one shared Logs handle as a single space-joined line.
 */
package app.util.log3

import app.core.log.Logs
import app.util.codec.StringDecoder

object Logger {
    private val logger: Logs.Handle =
        Logs.create(StringDecoder.decrypt(byteArrayOf(), 221))

    fun log(tag: String, message: String) {
        logger.log("$tag $message")
    }
}
