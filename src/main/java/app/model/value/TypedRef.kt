/*
 * Pairs an integer type with a menu item; equality and hash both use exactly these two values, so
 * equal instances match as map or set keys.
 */
package app.model.value

import app.util.codec.StringDecoder
import app.screen.model.MenuItem
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as StringDecryptorRoot

class TypedRef(val type: Int, val target: MenuItem) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecryptorRoot.decrypt(byteArrayOf(), 22)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 116))
            .append(target)
        return SpanUtils.toText(byteArrayOf(), 41, builder)
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is TypedRef && this.type == other.type && this.target == other.target
    }

    /**
     * For type 2 and a target hash of 5, this gives 2*31+5 = 67.
     */
    override fun hashCode(): Int = type * 31 + target.hashCode()
}
