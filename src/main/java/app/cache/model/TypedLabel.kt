/*
 * Holds a labelled row with a weight, type code and order; all four fields decide equality and
 * hashing, and the short constructor fixes type and order at 0.
 */
package app.cache.model

import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as StringBuilders
import app.util.codec.StringDecoder

class TypedLabel(
    var weight: Int,
    val type: Int,
    val label: String,
    var order: Int,
) {
    /** A row titled [title] that has not run yet (the hotspot share's check rows). */
    constructor(weight: Int, title: String) : this(weight, 0, title, 0)

    override fun equals(other: Any?): Boolean =
        this === other || (other is TypedLabel && weight == other.weight && type == other.type
                && label == other.label && order == other.order)

    /**
     * Example: weight 2, type 0, label "a" (hash 97) and order 0 give ((2*31+0)*31+97)*31+0 =
     * 62589.
     */
    override fun hashCode(): Int {
        var result = weight
        result = result * 31 + type
        result = result * 31 + label.hashCode()
        result = result * 31 + order
        return result
    }

    /**
     * The last separator comes from StringDecoder.decode, while the others use decrypt2 through
     * the Base64KeyDecoder alias.
     */
    override fun toString(): String = StringBuilders.close(
        byteArrayOf(33), 8,
        StringBuilder()
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 13)).append(weight)
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 85)).append(type)
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 239)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 166))
            .append(order)
    )
}
