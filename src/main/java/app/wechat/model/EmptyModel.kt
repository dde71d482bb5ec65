/*
 * A model with no fields: every instance equals every other, type always reads 0 and the hash is
 * always 0.
 */
package app.wechat.model

import app.util.codec.StringDecoder as BuilderStrings

class EmptyModel {
    val type: Int
        get() = 0

    override fun equals(other: Any?): Boolean {
        return this === other || other is EmptyModel
    }
    override fun hashCode(): Int {
        // Each step multiplies 0 and adds 0, so the result stays 0, matching equals.
        var result = 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        return result
    }
    override fun toString(): String {
        val builder: java.lang.StringBuilder = java.lang.StringBuilder()
        BuilderStrings.appendInt(byteArrayOf(), 74, builder, 0)
        BuilderStrings.appendObject(byteArrayOf(), 222, builder, null)
        BuilderStrings.appendObject(byteArrayOf(), 81, builder, null)
        BuilderStrings.appendString(byteArrayOf(), 130, builder, null)
        return BuilderStrings.build(byteArrayOf(), 215, builder)
    }
}
