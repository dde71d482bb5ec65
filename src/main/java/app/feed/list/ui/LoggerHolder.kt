package app.feed.list.ui

import app.core.log.Logs as LogKit
import app.util.codec.StringDecoder

object LoggerHolder {
    @JvmField
    val logger: LogKit.Channel = LogKit.channel(StringDecoder.decode(byteArrayOf(), 84))
}

/** The feed's logger, as the list's view model reaches it (`LoggerHolder.logger()`). */
operator fun LogKit.Channel.invoke(): LogKit.Channel = this
