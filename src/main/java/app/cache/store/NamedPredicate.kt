/*
 * Pairs a name with a suspending Boolean check. Equality uses the condition's own equals, which
 * for lambdas is usually identity.
 */
package app.cache.store

import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder as TextAssembler

class NamedPredicate(
    val name: String,
    val condition: suspend () -> Boolean
) {
    /**
     * A mutable counter starting at 1. It is left out of equals and hashCode, so changing it never
     * alters equality or the hash.
     */
    var generation: Int = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedPredicate) return false
        return name == other.name && condition == other.condition
    }

    override fun hashCode(): Int {
        return name.hashCode() * 31 + condition.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCipher.decrypt(byteArrayOf(), 117)).append(name)
        builder.append(StringCipher.decrypt(byteArrayOf(), 8)).append(condition)
        return TextAssembler.decodeBuilder(byteArrayOf(), 18, builder)
    }
}
