/*
 * Wraps a CharSequence as a one-entry string map; null or any other value yields an empty map.
 */
package app.feed.list.ui

fun any2Map(obj: Any?): Map<String, String> {
    return when (obj) {
        null -> emptyMap()
        is CharSequence -> mapOf(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 64) to obj.toString())
        else -> emptyMap()
    }
}
