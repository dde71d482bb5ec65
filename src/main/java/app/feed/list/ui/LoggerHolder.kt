package app.feed.list.ui

import app.core.log.Logs as LogKit
import app.util.codec.StringDecoder

object LoggerHolder {
    @JvmField
    val logger: LogKit.Channel = LogKit.channel(StringDecoder.decode(byteArrayOf(), 84))
}
