// Kotlin's mapOf(pairs) under the name the code calls it by.
package lib.core.util.data

object CursorUtil {
    /** mapOf(pairs) */
    @JvmStatic
    fun <K, V> toMap(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
