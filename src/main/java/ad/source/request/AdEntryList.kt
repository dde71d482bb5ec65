/*
 * Holds a fixed list of placement entries and finds the first one whose chosen field equals a
 * given string. Equality and hash code depend only on that list.
 */
package ad.source.request

import app.util.codec.StringDecoder as ObfuscationKeys
import app.util.codec.StringDecoder as Base64KeyDecoder

class AdEntryList(
    /**
     * 广告元数据列表
     */
    val sources: List<AdSourceInfo>
) {

    /**
     * Scans in list order and returns the first hit. A matchType of 1 compares type, 2 compares
     * value, and any other number, such as 0, compares key. No match or an empty list gives null.
     */
    fun find(key: String, matchType: Int): AdSourceInfo? {
        for (source in sources) {
            val targetValue = when (matchType) {
                1 -> source.type
                2 -> source.value
                else -> source.key
            }
            if (targetValue == key) {
                return source
            }
        }
        return null
    }

    fun hasType(source: AdSourceInfo?): Boolean {
        return source?.type == Base64KeyDecoder.decode(byteArrayOf(), 66)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdEntryList) return false
        if (sources != other.sources) return false
        return true
    }

    override fun hashCode(): Int {
        return sources.hashCode()
    }

    override fun toString(): String {
        return "${ObfuscationKeys.decode(byteArrayOf(), 36)}$sources)"
    }

}
