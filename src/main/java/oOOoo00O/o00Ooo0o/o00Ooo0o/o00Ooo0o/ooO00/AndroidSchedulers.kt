// Obfuscated name of RxAndroid's AndroidSchedulers as the code names it.
@file:Suppress("ClassName", "FunctionName")

package oOOoo00O.o00Ooo0o.o00Ooo0o.o00Ooo0o.ooO00

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

object oOO00Oo {
    /** AndroidSchedulers.mainThread() */
    @JvmStatic
    fun o00Ooo0o(): Scheduler = AndroidSchedulers.mainThread()
}
