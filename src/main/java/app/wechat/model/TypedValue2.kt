/*
 * An immutable triple of type, name and value whose equality and hash cover all three fields.
 */
package app.wechat.model

import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder

class TypedValue2(val type: Int, val name: String, val value: String) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is TypedValue2 && type == other.type && name == other.name && value == other.value)
    }

    override fun hashCode(): Int {
        // Same 31-based fold as a field-by-field hash: type 2 with two empty strings gives
        // (62+0)*31+0 = 1922.
        return (type * 31 + name.hashCode()) * 31 + value.hashCode()
    }

    override fun toString(): String {
        val builder: java.lang.StringBuilder = java.lang.StringBuilder()
        builder.append(StringDecoder.decodeString(byteArrayOf(), 210))
        builder.append(type)
        builder.append(Base64KeyDecoder.decrypt2(byteArrayOf(), 100))
        builder.append(name)
        builder.append(StringDecoder.decodeString(byteArrayOf(), 161))
        builder.append(value)
        // The text is returned through BuilderStrings.build rather than builder.toString().
        return BuilderStrings.build(byteArrayOf(), 169, builder)
    }
}
