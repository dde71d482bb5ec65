/*
 * Holds a string key, an optional ViewFactory and a mutable Presenter slot, with value equality so
 * that entries can be compared or used as hash keys.
 */
package app.news.cache.model

import app.ui.overlay.host.Presenter
import app.ui.overlay.render.ViewFactory
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringDecryptorRoot

/**
 * Pairs a key with an optional [ViewFactory]; equality covers [key] and [value] only.
 */
class CacheEntry(
    @JvmField val key: String,
    @JvmField val value: ViewFactory?
) {
    // Not part of equals/hashCode.
    @JvmField
    var extra: Presenter? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheEntry) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    /**
     * A null value contributes 0, so any two entries that equals treats as equal also produce the
     * same hash.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    /**
     * Wraps key and value in two decoded fragments and a closing ')'; extra does not appear in the
     * text.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 123) +
            key +
            StringDecryptorRoot.decrypt(byteArrayOf(), 239) +
            value +
            ')'.toString()
    }
}
