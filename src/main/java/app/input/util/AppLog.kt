/*
 * Holds one shared logger named by a decoded string; logMessage writes the tag and message
 * separated by a space.
 */
package app.input.util
import app.util.codec.StringDecoder as ObfuscationKeys
import app.core.log.Logs

object AppLog {
  @JvmField
  val logger = Logs.create(ObfuscationKeys.decode(byteArrayOf(), 96))

  @JvmStatic
  fun logMessage(tag: String, message: String) {
    logger.log("$tag $message")
  }
}
