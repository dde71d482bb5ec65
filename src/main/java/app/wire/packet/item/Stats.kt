/*
 * Pairs an immutable code and type with a mutable time, severity and total; equality, hashing and
 * the text form all use every field.
 */
package app.wire.packet.item

import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

class Stats(
    val code: Int,
    val type: Int,
    var time: Long = 0,
    var severity: Int = 0,
    var total: Int = 0
) {
    /**
     * Because time, severity and total are var, changing them changes both equality and hash, so
     * an instance used as a hash key must not be modified.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stats) return false

        if (code != other.code) return false
        if (type != other.type) return false
        if (time != other.time) return false
        if (severity != other.severity) return false
        if (total != other.total) return false

        return true
    }

    /**
     * Long.hashCode folds the high and low 32 bits of time; for code 1, type 2 and the rest 0, the
     * result runs 1, 33, 1023, 31713, 983103.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + type
        result = 31 * result + time.hashCode()
        result = 31 * result + severity
        result = 31 * result + total
        return result
    }


    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 186)).append(code)
            .append(StringDecoder.decode(byteArrayOf(), 94)).append(type)
            .append(TextDecoder.decode(byteArrayOf(), 235))
            .append(time)
            .append(StringDecoder.decode(byteArrayOf(), 163)).append(severity)
            .append(StringDecoder.decode(byteArrayOf(), 189)).append(total)
        return BuilderDecoder.finishKeyed(byteArrayOf(-74), 159, builder)
    }
}
