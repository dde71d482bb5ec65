/*
 * Describes a time window: start and end values, an optional mutable list of batch entries and a
 * closed flag. All four fields drive equality, hashing and toString.
 */
package app.config.model2

import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder as StringPool

class QuotaWindow(var start: Long = 0L, var end: Long = 0L, entries: List<BatchConfig>? = null, var closed: Boolean = false) {
    // The constructor argument is not kept; a new window always starts without entries.
    var entries: MutableList<BatchConfig>? = null

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringPool.decode(byteArrayOf(), 22)).append(start)
            .append(StringDecoder.decode(byteArrayOf(), 178)).append(end)
            .append(StringDecoder.decode(byteArrayOf(), 196)).append(entries)
            .append(StringPool.decode(byteArrayOf(), 33)).append(closed)
        return BuilderDecoder.completeWithKey(byteArrayOf(110), 71, builder)
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        // The hash follows the list's current contents, so adding or removing entries changes it;
        // a null list adds 0.
        result = 31 * result + (entries?.hashCode() ?: 0)
        // closed contributes 1 or 0 last, so with start 0, end 0 and null entries the result is 1
        // when closed and 0 when open.
        result = 31 * result + (if (closed) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuotaWindow) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (entries != other.entries) return false
        if (closed != other.closed) return false
        return true
    }
}
