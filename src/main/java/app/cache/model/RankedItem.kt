/*
 * Orders coded, labelled values by rank; equality and hashing cover code, label, value and rank,
 * but not version.
 */
package app.cache.model

import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as StringBuilders

class RankedItem(
    val code: Int,
    val label: String,
    val value: String,
    var rank: Int,
) : Comparable<RankedItem> {
    var version: Int = 1

    // Non-negative ranks come first in ascending order; negative ranks sort last.
    override fun compareTo(other: RankedItem): Int  {
        return when {
            this.rank == other.rank -> 0
            // Worked cases: ranks 2 and 5 give -1, 5 and 2 give 1, and 3 against -1 gives -1, so a
            // non-negative rank sorts before a negative one.
            this.rank > -1 && (other.rank <= -1 || this.rank <= other.rank) -> -1
            else -> 1
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is RankedItem && code == other.code && label == other.label
                && value == other.value && rank == other.rank)

    /**
     * rank is mutable and hashed, so an item must not be re-ranked while held in a hash-based set
     * or used as a map key.
     */
    override fun hashCode(): Int {
        var result = code
        result = result * 31 + label.hashCode()
        result = result * 31 + value.hashCode()
        result = result * 31 + rank
        return result
    }

    override fun toString(): String = StringBuilders.close(
        byteArrayOf(27), 50,
        StringBuilder()
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 148)).append(code)
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 215)).append(label)
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 175)).append(value)
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 218)).append(rank)
    )
}
