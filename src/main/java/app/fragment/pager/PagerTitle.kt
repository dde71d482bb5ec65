package app.fragment.pager

import app.image.loader.logging.LogRecord
import app.util.codec.StringDecoder

object PagerTitle : LogRecord() {
    private var title: String = StringDecoder.decode(byteArrayOf(), 138)

    override val tag: String get() = title

    /** This record, under the name the web clients log with. */
    val LOG_TAG: LogRecord get() = this
}
