/*
 * Wraps a single integer result, which alone decides equality and the hash.
 */
package app.config.model2

import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder as StringPool

class ResultHolder {
    var result: Int = 0

    override fun toString(): String {
        // The first slot always prints null.
        val builder = StringBuilder()
            .append(StringPool.decode(byteArrayOf(), 176)).append(null as Any?)
            .append(StringDecoder.decode(byteArrayOf(), 46)).append(result)
        // Finishes the built string with complete rather than completeWithKey.
        return BuilderDecoder.complete(byteArrayOf(), 205, builder)
    }

    override fun hashCode(): Int {
        // Returns the value itself, so two holders with result 5 both hash to 5 and also compare
        // equal.
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultHolder) return false
        val result2 = other
        if (result != result2.result) return false
        return true
    }
}
