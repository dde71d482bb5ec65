package app.fragment.pager

import app.image.loader.logging.AdEventHub
import app.util.codec.StringDecoder

object PagerTitle : AdEventHub.LogRecord() {
    private var title: String = StringDecoder.decode(byteArrayOf(), 138)

    override fun getTag(): String = title
}
