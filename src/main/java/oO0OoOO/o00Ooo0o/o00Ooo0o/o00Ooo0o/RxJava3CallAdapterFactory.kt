// Obfuscated name of Retrofit's RxJava3CallAdapterFactory (retrofit2.adapter.rxjava3) as the code
// names it.
@file:Suppress("ClassName", "FunctionName")

package oO0OoOO.o00Ooo0o.o00Ooo0o.o00Ooo0o

import io.reactivex.rxjava3.core.Scheduler
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object o000o00 {
    /** RxJava3CallAdapterFactory.createWithScheduler(scheduler) */
    @JvmStatic
    fun o00Ooo0o(scheduler: Scheduler): RxJava3CallAdapterFactory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)
}
