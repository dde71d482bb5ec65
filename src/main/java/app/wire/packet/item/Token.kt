package app.wire.packet.item

import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

class Token(
    var id: Int = 0,
    val type: Int,
    val text: String,
    var score: Int = 1
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Token) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (text != other.text) return false
        if (score != other.score) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + type
        result = 31 * result + text.hashCode()
        result = 31 * result + score
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 168)).append(id)
            .append(StringDecoder.decode(byteArrayOf(), 77)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 158)).append(text)
            .append(TextDecoder.decode(byteArrayOf(), 216))
            .append(score)
        return BuilderDecoder.finish(byteArrayOf(), 0, builder)
    }
}
