/*
 * Immutable boolean wrapper compared by value, whose text form is a decoded prefix, the flag and a
 * decoded suffix.
 */
package app.video.flags

import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils

class Flag(@JvmField val enabled: Boolean) {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is Flag && this.enabled == other.enabled)
    }

    /**
     * Consistent with equals: equal flags share the same enabled value, so they hash to the same 1
     * or 0.
     */
    override fun hashCode(): Int = if (enabled) 1 else 0

    override fun toString(): String {
        val prefix = Base64KeyDecoder.decrypt(byteArrayOf(), 201)
        val suffix = byteArrayOf(113)
        val builder = StringBuilder().append(prefix).append(enabled)
        return SpanUtils.appendDecoded(suffix, 88, builder)
    }
}
