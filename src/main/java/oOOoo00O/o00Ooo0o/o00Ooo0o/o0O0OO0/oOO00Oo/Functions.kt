// Obfuscated name of RxJava's internal Functions helper as the code names it, with the members it uses.
@file:Suppress("ClassName", "FunctionName", "ObjectPropertyName")

package oOOoo00O.o00Ooo0o.o00Ooo0o.o0O0OO0.oOO00Oo

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

object o00Ooo0o {
    /** Functions.emptyConsumer() */
    @JvmField
    val oO0OoOo0: Consumer<Any> = Functions.emptyConsumer()

    /** Functions.EMPTY_ACTION */
    @JvmField
    val ooO00: Action = Functions.EMPTY_ACTION

    /** Functions.ON_ERROR_MISSING */
    @JvmField
    val o0O0OO0_4: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    /** Schedulers.io(), which the code names here */
    @JvmStatic
    val ooO0oO0o: Scheduler
        get() = Schedulers.io()

    /** Functions.justSupplier(value) */
    @JvmStatic
    fun <T : Any> o000o00(value: T): Supplier<T> = Functions.justSupplier(value)
}
