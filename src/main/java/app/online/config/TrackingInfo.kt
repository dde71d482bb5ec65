/*
 * Holds three Gson-mapped tracking fields. It exposes the time and two checks that compare a
 * counter against a fixed StringCodec value, while equality, hashing and text form cover all three
 * fields.
 */
package app.online.config

import com.google.gson.annotations.SerializedName
import app.util.codec.StringDecoder as TextCipher
import app.util.codec.StringDecoder as StringBuilders
import app.util.codec.StringDecoder as StringCodec

/**
 * Defaults fill any argument the caller omits, and SerializedName maps the JSON keys atCtr, atTime
 * and reportCtr.
 */
class TrackingInfo(
    @field:SerializedName("atCtr") private val atCounter: String = StringCodec.decode(byteArrayOf(), 99),
    @field:SerializedName("atTime") private val atTime: Long = 0L,
    @field:SerializedName("reportCtr") private val reportCounter: String = TextCipher.decode(byteArrayOf(), 189),
) {
    fun getAtTime(): Long = atTime

    fun matchesReportCounter(): Boolean = reportCounter == StringCodec.decode(byteArrayOf(), 5)

    fun matchesAtCounter(): Boolean = atCounter == StringCodec.decode(byteArrayOf(), 31)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TrackingInfo &&
            atCounter == other.atCounter &&
            atTime == other.atTime &&
            reportCounter == other.reportCounter
    }

    /**
     * Combines the fields with multiplier 31 in the same order equals compares them, so equal
     * instances hash equally.
     */
    override fun hashCode(): Int {
        var result = atCounter?.hashCode() ?: 0
        result = 31 * result + atTime.hashCode()
        result = 31 * result + (reportCounter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), 158)).append(atCounter)
            .append(StringCodec.decode(byteArrayOf(), 54))
            .append(atTime)
            .append(StringCodec.decode(byteArrayOf(), 50)).append(reportCounter)
        // The built text goes through finishDecoded with a one-byte array and 68 instead of being
        // returned directly.
        return StringBuilders.finishDecoded(byteArrayOf(109), 68, builder)
    }
}
