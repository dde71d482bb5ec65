/*
 * Holds three Stats lists as a value whose equals, hashCode and toString cover only those lists; a
 * lazily created, transient list reached through stats is left out of all three.
 */
package app.wire.packet.item

import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

class Catalog(
    var emptyState: List<Stats>,
    var apps: List<Stats>,
    var footers: List<Stats>
) {
    /** The floating gold views' entries, one per index ([com.vellafen.module.wifi.widget.FloatGoldView]); not stored */
    @Transient private var floats: MutableList<Stats>? = null
    /**
     * Creates an empty ArrayList on first read and reuses it afterwards; Java deserialization
     * leaves the transient field null, so a fresh empty list appears then.
     */
    val stats: MutableList<Stats> get() = floats ?: ArrayList<Stats>().also { floats = it }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Catalog) return false

        if (emptyState != other.emptyState) return false
        if (apps != other.apps) return false
        if (footers != other.footers) return false

        return true
    }

    override fun hashCode(): Int {
        // List hashing is element-wise and order-sensitive; with three empty lists each
        // contributes 1, so the result runs 1, 32, 993.
        var result = emptyState.hashCode()
        result = 31 * result + apps.hashCode()
        result = 31 * result + footers.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 31))
            .append(emptyState)
            .append(TextDecoder.decode(byteArrayOf(), 14)).append(apps)
            .append(TextDecoder.decode(byteArrayOf(), 188)).append(footers)
        // The returned text is whatever finish produces from the builder, not the builder's own
        // string.
        return BuilderDecoder.finish(byteArrayOf(), 98, builder)
    }

    companion object {
        init {
            // Decoded at class load; the result is not kept
            TextDecoder.decode(byteArrayOf(), 9)
        }
    }
}
