// Obfuscated names of io.reactivex.rxjava3.schedulers.Schedulers as the code names it, and
// Scheduler.scheduleDirect (import the member to use it).
@file:Suppress("ClassName", "FunctionName", "ObjectPropertyName")

package oOOoo00O.o00Ooo0o.o00Ooo0o.OooO

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

object o00Ooo0o {
    /** Schedulers.io() */
    @JvmStatic
    val ooO00_3: Scheduler
        get() = Schedulers.io()

    /** Schedulers.io(), under the second name the code uses for it */
    @JvmStatic
    val o00Ooo0o_4: Scheduler
        get() = Schedulers.io()
}

/** Scheduler.scheduleDirect */
fun Scheduler.oOO00Oo(run: Runnable): Disposable = scheduleDirect(run)
