/*
 * Sends tagged messages to one shared log channel, created once when the object first loads.
 */
package app.util.log2

import app.core.log.Logs
import app.util.codec.StringDecoder as StringDecryptorRoot

object Log2 {
    @JvmField
    val logger: Logs.Channel = Logs.create(StringDecryptorRoot.decrypt(byteArrayOf(), 60))

    @JvmStatic
    fun log(tag: String, msg: String) {
        logger.info("$tag $msg")
    }
}
