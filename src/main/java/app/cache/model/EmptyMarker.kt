/*
 * Marks an empty value with a class whose instances all compare equal and share one hash code, so
 * any two markers can stand in for each other as map keys.
 */
package app.cache.model

import app.util.codec.StringDecoder as ToStringHelper
import app.util.codec.StringDecoder

class EmptyMarker {

    // Every instance compares equal to any other instance.
    override fun equals(other: Any?): Boolean = this === other || (this.javaClass == other?.javaClass)

    /**
     * A constant hash keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String {
        val builder = StringBuilder()
        ToStringHelper.appendOpeningField(byteArrayOf(), 181, builder, null)
        ToStringHelper.appendField(byteArrayOf(), 247, builder, null)
        val builder1 = builder.append(StringDecoder.decode(byteArrayOf(), 55)).append(null as Any?)
        return ToStringHelper.closeAndBuild(byteArrayOf(68), 109, builder1)
    }
}
