/*
 * Holds one batch entry: an active flag, a title, a timestamp, optional media items and a type
 * code. Equality, hashing and toString cover only the first four fields, so entries that differ
 * only in type compare equal.
 */
package app.config.model2

import app.screen.model.MediaItem
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder as StringPool

class BatchConfig(var active: Boolean = true, var title: String = "", var timestamp: Long = 0L, var items: List<MediaItem>? = null) {
    /** The entry type a category was grouped from (1: the junk list). */
    var type: Int = 0

    /**
     * Sets type after the primary constructor has filled the other four fields, because type has
     * no primary constructor parameter.
     */
    constructor(active: Boolean, title: String, timestamp: Long, items: List<MediaItem>?, type: Int) : this(active, title, timestamp, items) {
        this.type = type
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 107)).append(active)
            .append(StringPool.decode(byteArrayOf(), 234)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 209)).append(timestamp)
            .append(StringPool.decode(byteArrayOf(), 59)).append(items)
        return BuilderDecoder.completeWithKey(byteArrayOf(19), 58, builder)
    }

    override fun hashCode(): Int {
        // Folds the fields in order with the 31 multiplier; for example, active true and a title
        // hashing to 97 give 31*1+97=128 before timestamp is mixed in.
        var result = if (active) 1 else 0
        result = 31 * result + title.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchConfig) return false
        if (active != other.active) return false
        if (title != other.title) return false
        if (timestamp != other.timestamp) return false
        if (items != other.items) return false
        return true
    }
}
