// Obfuscated name of kotlinx.coroutines' IO dispatcher (Dispatchers.IO) as the code names it.
@file:Suppress("ClassName", "ObjectPropertyName")

package o0O.o00Ooo0o.o0o00o0

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object o0OoOOo_2 {
    @JvmField
    val oOO00Oo: CoroutineDispatcher = Dispatchers.IO
}
