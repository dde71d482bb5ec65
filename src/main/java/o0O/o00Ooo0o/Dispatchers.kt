// Obfuscated names of kotlinx.coroutines' Dispatchers and GlobalScope as the code names them.
@file:Suppress("ClassName", "ObjectPropertyName")
@file:OptIn(DelicateCoroutinesApi::class)

package o0O.o00Ooo0o

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/** Dispatchers */
object oOoOOoo {
    /** Dispatchers.IO */
    @JvmField
    val ooO00: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    /** Dispatchers.Default */
    @JvmField
    val o00Ooo0o_4: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default

    /** Dispatchers.Main */
    @JvmField
    val Main: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}

/** [oOoOOoo] under the name some files import it by. */
typealias Dispatchers = oOoOOoo

/** GlobalScope */
object o0O0oo00 {
    @JvmField
    val ooO0oO0o: CoroutineScope = GlobalScope
}
