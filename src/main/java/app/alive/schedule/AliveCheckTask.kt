/*
 * Decides whether to enqueue a fresh AliveStWork once the state of the existing unique alive work
 * is known. WorkScheduler.scheduleAliveCheck runs this task as the listener of the info future, so
 * get() returns without blocking. When no work is found, or it is unreadable or finished, a new
 * request replaces it and the delay is logged; an unfinished work only produces a warning log.
 */
package app.alive.schedule

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import app.analytics.throttle.AppProxy
import com.google.common.util.concurrent.ListenableFuture
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.tz.gg.appproxy.wk.AliveStWork
import stdlib.collections.AppItems
import app.util.codec.StringDecoder as StringCodec
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class AliveCheckTask(
    val infoFuture: ListenableFuture<List<WorkInfo>>,
    val delayMillis: Long,
    val workManager: WorkManager
) : Runnable {
    override fun run() {
        var workInfo: WorkInfo? = null
        try {
            // Any failure while reading the future, including a failed cast, is swallowed and
            // leaves workInfo null, which the check below treats as having no existing work.
            val list = infoFuture.get() as List<*>?
            if (list != null) {
                workInfo = AppItems.firstOrNull(list) as WorkInfo?
            }
        } catch (e: Throwable) {
        }
        // An unfinished alive work is left running; otherwise a new one is enqueued
        if (workInfo == null || workInfo.state.isFinished) {
            // Calling setConstraints(Constraints.NONE) after the helper replaces its
            // connected-network requirement, so only the linear backoff and the initial delay
            // carry over to this request.
            val work = WorkScheduler.withNetworkAndBackoff(OneTimeWorkRequest.Builder(AliveStWork::class.java), delayMillis)
                .setConstraints(Constraints.NONE)
                .build()
            workManager.enqueueUniqueWork(
                AliveStWork.TAG,
                ExistingWorkPolicy.REPLACE,
                work
            )
            AppProxy.Companion.logger().log(
                Base64KeyDecoder.decrypt(byteArrayOf(), 197) + delayMillis +
                StringCodec.decode(
                    byteArrayOf(),
                    139
                )
            )
            return
        }
        val store = AppProxy.Companion.logger()
        (AliveStWork.TAG + Base64KeyDecoder.decrypt(byteArrayOf(), 106)).let {
            store.logWarning(
                it
            )
        }
    }
}
