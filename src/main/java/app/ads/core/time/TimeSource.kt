package app.ads.core.time

import app.di.AppGraph
import io.reactivex.rxjava3.core.Single

/** The time the limiter's cooldown runs from: when the app was first installed. */
object TimeSource {
    fun fetchTime(): Single<Long> = Single.fromCallable {
        val context = AppGraph.baseAppComponent.context()
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    }
}
