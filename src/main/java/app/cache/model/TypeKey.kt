/*
 * Wraps a single type string as a key: equality and hashing depend on type alone, so two keys
 * match exactly when their strings match.
 */
package app.cache.model

import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as StringBuilders
import app.util.codec.StringDecoder

class TypeKey(var type: String) {

    companion object {
        // Decoded at class load; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 131)
            Base64KeyDecoder.decrypt2(byteArrayOf(), 43)
            StringDecoder.decode(byteArrayOf(), 168)
            StringDecoder.decode(byteArrayOf(), 80)
            Base64KeyDecoder.decrypt2(byteArrayOf(), 119)
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is TypeKey && type == other.type)

    /**
     * type is mutable, so reassigning it on a key already stored in a hash map or set leaves that
     * key filed under its old hash.
     */
    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = StringBuilders.close(
        byteArrayOf(-35), 244,
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 169)).append(type)
    )
}
