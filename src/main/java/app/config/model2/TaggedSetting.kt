/*
 * Pairs a label and an enabled flag with a callback, and exposes them again as title, active and
 * callback. Those three are views onto the stored fields, so setting active writes enabled.
 */
package app.config.model2

import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder

class TaggedSetting(val label: String, var enabled: Boolean, var source: () -> Unit) {
    /** [label], [enabled] and [source] under the names the sort menu's row click reads */
    val title: String get() = label
    var active: Boolean
        get() = enabled
        set(value) { enabled = value }
    val callback: () -> Unit get() = source

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 22)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 148)).append(enabled)
            .append(StringDecoder.decode(byteArrayOf(), 220)).append(source)
        return BuilderDecoder.complete(byteArrayOf(), 153, builder)
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + (if (enabled) 1 else 0)
        // source is a function value, so equality and hashing fall back to its own equals and
        // hashCode; two settings built with separate lambda instances differ even when the label
        // and flag match.
        result = 31 * result + source.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaggedSetting) return false
        if (label != other.label) return false
        if (enabled != other.enabled) return false
        if (source != other.source) return false
        return true
    }
}
