/*
 * Pairs a name with a suspending Boolean block; two actions are equal only when both the name and
 * the block are equal.
 */
package app.cache.model

import app.util.codec.StringDecoder as StringBuilders
import app.util.codec.StringDecoder

class NamedAction(
    val name: String,
    val block: suspend () -> Boolean,
) {
    /**
     * revision is left out of equals and hashCode, so changing it never moves an action within a
     * hash set or map.
     */
    var revision: Int = 1

    override fun equals(other: Any?): Boolean =
        this === other ||
                (other is NamedAction && name == other.name && block == other.block)

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + block.hashCode()
        return result
    }

    override fun toString(): String = StringBuilders.finish(
        byteArrayOf(), 36,
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 81)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 134)).append(block)
    )
}
