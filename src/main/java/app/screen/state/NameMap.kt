/*
 * Holds a fixed table of string pairs, built once when the object is first initialised, and maps a
 * key to its paired value; resolve simply delegates to lookup, so both give the same answer.
 */
package app.screen.state

import java.util.HashMap

object NameMap {
    val nameMap: HashMap<String, String> = HashMap<String, String>().apply {
        putAll(
            listOf(
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 34) to
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 37),
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 74) to
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 73),
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 91) to
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 78),
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 104) to
                    o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 36)
            )
        )
    }

    fun resolve(key: String): String = lookup(key)

    fun lookup(key: String): String {
        // A key with no entry comes back as itself, so callers always get a non-null string; for
        // example, an unmapped "x" returns "x".
        return nameMap[key] ?: key
    }
}
