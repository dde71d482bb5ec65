/*
 * Holds a labelled, timestamped sync entry with pinned and dirty flags and an optional
 * SceneCacheKey list; all five fields decide equality and hashing.
 */
package app.cache.model

import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as StringBuilders
import app.util.codec.StringDecoder

class SyncRecord(
    val label: String,
    val timestamp: Long,
    var pinned: Boolean,
    var dirty: Boolean,
) {
    var items: List<SceneCacheKey>? = null

    override fun equals(other: Any?): Boolean =
        this === other || (other is SyncRecord && label == other.label && timestamp == other.timestamp
                && pinned == other.pinned && dirty == other.dirty && items == other.items)

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = result * 31 + timestamp.hashCode()
        // Each flag adds 1 when true and 0 when false, and a null items list adds 0; flipping
        // pinned or dirty changes the hash, so a record must not be edited while stored as a hash
        // key.
        result = 31 * result + (if (pinned) 1 else 0)
        result = 31 * result + (if (dirty) 1 else 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = StringBuilders.close(
        byteArrayOf(-30), 203,
        StringBuilder()
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 16)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 213)).append(timestamp)
            .append(StringDecoder.decode(byteArrayOf(), 152)).append(pinned)
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 99)).append(dirty)
            .append(StringDecoder.decode(byteArrayOf(), 188)).append(items)
    )
}
