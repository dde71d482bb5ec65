package app.screen.model

import app.util.builder.codec.impl.BuilderDecoder
import text.codec.StringDecoder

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
}
