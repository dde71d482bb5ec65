/*
 * Holds a token with index, type, text, tag and score; score is left out of equals, hashCode and
 * toString, so tokens that differ only in score are equal.
 */
package app.wire.packet.item

import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

class TextToken(
    var index: Int = 0,
    val type: Int,
    val text: String,
    val tag: String,
    var score: Int = 1
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextToken) return false

        if (index != other.index) return false
        if (type != other.type) return false
        if (text != other.text) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // For index 1, type 2, and text and tag both "a" (hash 97), the result runs 1, 33, 1120,
        // 34817; index is var, so reassigning it changes the hash.
        var result = index
        result = 31 * result + type
        result = 31 * result + text.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 227))
            .append(index)
            .append(TextDecoder.decode(byteArrayOf(), 225))
            .append(type)
            .append(TextDecoder.decode(byteArrayOf(), 174))
            .append(text)
            .append(StringDecoder.decode(byteArrayOf(), 52)).append(tag)
        return BuilderDecoder.finish(byteArrayOf(), 39, builder)
    }
}
