/*
 * Describes one ad placement by three strings: a key, a type and a value. Getters that store
 * nothing expose key and value again under several alias names. Equality and hash code depend on
 * all three strings.
 */
package ad.source.request

import app.util.codec.StringDecoder as ObfuscationKeys
import app.util.codec.StringDecoder as Base64KeyDecoder

class AdSourceInfo(
    val key: String,
    val type: String,
    val value: String,
) {
    // the placement's name, as the ad code also calls it
    val slotName: String get() = key
    val name: String get() = key
    val sourceId: String get() = key
    // the SDK position that serves the placement
    val adId: String get() = value
    val placementId: String get() = value
    val slotKey: String get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSourceInfo) return false

        if (key != other.key) return false
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Combines the three field hashes with the multiplier 31 in key, type, value order, so any two
     * instances that equals accepts get the same hash.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "${ObfuscationKeys.decode(byteArrayOf(), 74)}$key${ObfuscationKeys.decode(byteArrayOf(), 236)}$type${Base64KeyDecoder.decode(byteArrayOf(), 182)}$value)"
    }
}
