package reactive.core.base.schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The schedulers background tasks run on. */
object TaskSchedulers {
    @JvmField
    val BACKGROUND: Scheduler = Schedulers.io()
}
