/*
 * Holds a named token with index, type and flags, defaulting index to 0 and flags to 1; unlike
 * TextToken, every field, flags included, takes part in equals, hashCode and toString.
 */
package app.wire.packet.item

import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

class Token(
    var index: Int = 0,
    val type: Int,
    val name: String,
    var flags: Int = 1
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Token) return false

        if (index != other.index) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (flags != other.flags) return false

        return true
    }

    override fun hashCode(): Int {
        // For index 0, type 3, name "a" and flags 1, the result runs 0, 3, 190, 5891; the mutable
        // index and flags both change the hash when reassigned.
        var result = index
        result = 31 * result + type
        result = 31 * result + name.hashCode()
        result = 31 * result + flags
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 168)).append(index)
            .append(StringDecoder.decode(byteArrayOf(), 77)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 158)).append(name)
            .append(TextDecoder.decode(byteArrayOf(), 216))
            .append(flags)
        return BuilderDecoder.finish(byteArrayOf(), 0, builder)
    }
}
