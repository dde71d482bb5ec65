/*
 * Wraps a single key string so that equality and hashing follow that string alone.
 */
package app.ads.cache.holder

import app.util.codec.StringDecoder as Base64KeyDecoder

class CacheKey(val key: String) {

    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        val that: CacheKey = other
        if (key != that.key) return false
        return true
    }

    /**
     * Gives the same hash as the key string itself, which matches equals, since equals compares
     * only key.
     */
    @Override
    override fun hashCode(): Int {
        return key.hashCode()
    }

    @Override
    override fun toString(): String {
        return (Base64KeyDecoder.decrypt2(byteArrayOf(), 155) + key) + ')'
    }
}
