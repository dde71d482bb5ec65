package app.input.util

object AppLog {
  @JvmField
  val logger = AdLog.create(ObfuscationKeys.decode(byteArrayOf(), 96))

  @JvmStatic
  fun logMessage(tag: String, message: String) {
    logger.log("$tag $message")
  }
}
