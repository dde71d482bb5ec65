/*
 * Marker type whose instances compare equal; its text form is built from decoder calls around the
 * literal false.
 */
package app.net.result

import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as StringBuilderDecoder

/**
 * 所有实例都相等，hashCode() 恒为 0
 */
class NothingValue {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(Base64KeyDecoder.decrypt2(byteArrayOf(), 129))
        builder.append(false)
        StringBuilderDecoder.appendWithValue(byteArrayOf(), 145, builder, null)
        return StringBuilderDecoder.appendAndBuild(byteArrayOf(84), 125, builder)
    }
    /**
     * A type check alone decides equality, so equals stays consistent with the constant hash.
     */
    override fun equals(other: Any?): Boolean = this === other || other is NothingValue
    override fun hashCode(): Int = 0
}
