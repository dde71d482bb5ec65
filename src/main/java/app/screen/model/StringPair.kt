package app.screen.model

import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder

data class StringPair(
    var key: String,
    val value: String
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decodeString(byteArrayOf(), 229)).append(key)
            .append(StringDecoder.decodeString(byteArrayOf(), 25)).append(value)
        return BuilderDecoder.appendTail(byteArrayOf(-30), 203, builder)
    }

    constructor() : this("", "")

    /** The device list reads the value under this name. */
    val second: String get() = value
}
