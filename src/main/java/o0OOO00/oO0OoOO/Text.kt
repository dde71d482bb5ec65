// Obfuscated names of kotlin.text as the code names them: Charsets, and the StringsKt functions its
// call lines use (the object holds the forms with a default mask, bit 1 meaning the first optional
// argument is left out, and so on).
@file:Suppress("ClassName", "FunctionName")

package o0OOO00.oO0OoOO

import java.nio.charset.Charset

/** Charsets */
object o00Ooo0o {
    /** Charsets.UTF_8 */
    @JvmField
    val o00Ooo0o: Charset = Charsets.UTF_8
}

/** String.startsWith(prefix, ignoreCase) */
fun String.o0O0o0oO(prefix: String, ignoreCase: Boolean = false): Boolean = startsWith(prefix, ignoreCase)

/** StringsKt */
object oo0oo00 {
    /** startsWith$default(string, prefix, ignoreCase, mask) */
    @JvmStatic
    fun o0O0o0oO(string: String, prefix: String, ignoreCase: Boolean, mask: Int): Boolean =
        string.startsWith(prefix, if (mask and 2 != 0) false else ignoreCase)

    /** indexOf$default(string, other, startIndex, ignoreCase, mask) */
    @JvmStatic
    fun O000O0O(string: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        string.indexOf(other, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)
}
