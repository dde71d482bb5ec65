/*
 * Wraps an optional list of tool items, with hand-written equality, hash and string methods.
 */
package app.torch.tools.model

import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder

data class ToolsData(
    val items: List<ToolItem>?
) {
    /**
     * Two instances are equal when their lists are equal element by element, or when both are
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is ToolsData) {
            if (items != other.items) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * A null list hashes to 0, which keeps hashCode consistent with equals for two null lists.
     */
    override fun hashCode(): Int {
        val i: Int
        if (items != null) {
            i = items.hashCode()
        } else {
            i = 0
        }
        return i
    }

    /**
     * The text starts with a decoded prefix followed by the list's own toString. The builder is
     * then passed to decodeInto, whose result is returned.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 58)).append(items)
        return BuilderStrings.decodeInto(byteArrayOf(), 170, builder)
    }
}
