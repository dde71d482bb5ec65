// Obfuscated name of kotlin.collections.CollectionsKt as the code names it, with the functions it uses.
@file:Suppress("ClassName", "FunctionName")

package o0OOO00.o000o00

object o0O0OO0_2 {
    /** firstOrNull(list) */
    @JvmStatic
    fun <T> o0OoOOo(list: List<T>): T? = list.firstOrNull()

    /** elementAt(iterable, index) */
    @JvmStatic
    fun <T> oo0oo00(iterable: Iterable<T>, index: Int): T = iterable.elementAt(index)
}
