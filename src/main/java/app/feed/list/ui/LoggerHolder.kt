package app.feed.list.ui

import app.core.log.Logs
import app.util.codec.StringDecoder

object LoggerHolder {
    @JvmField
    val logger: Logs.Channel = Logs.channel(StringDecoder.decode(byteArrayOf(), 84))
}

/** The feed's logger, as the list's view model reaches it (`LoggerHolder.logger()`). */
operator fun Logs.Channel.invoke(): Logs.Channel = this
