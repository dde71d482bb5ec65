/*
 * Background job that, while the device is online, refreshes the session cache whenever the
 * session is empty, inactive or invalid, then schedules itself again under one unique work name.
 * Each refresh raises the shared runCount, which picks the next delay. If the session is fine or
 * the device is offline, it only logs and schedules nothing, so the chain ends until enqueue is
 * called again.
 */
package com.tz.gg.appproxy.at.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.netcheck.start.NetworkCheck
import app.net.SessionCache
import app.di.AppGraph
import app.core.log.Logs
import app.util.codec.StringDecoder as ByteStringDecoder
import app.util.codec.StringDecoder
import java.util.concurrent.TimeUnit

class ATOnlineUpdateWork(context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {

    override fun doWork(): Result {
        try {
            if (NetworkCheck.isOnline()) {
                val sessionCache = SessionCache
                if (sessionCache.session == SessionCache.empty || !sessionCache.session.isActive || !sessionCache.session.isValid) {
                    sessionCache.refresh()
                    runCount++
                    val context = AppGraph.baseAppComponent.application()
                    // Retry less often the more runs have already happened
                    val delay = when {
                        // runCount starts at 1 and is raised before this check, so the first retry
                        // sees 2 and waits 60 s; counts 10 to 49 wait 120 s, and 50 or more wait
                        // 600 s.
                        runCount < 10 -> 60L
                        runCount < 50 -> 120L
                        else -> 600L
                    }
                    val onlineUpdate = OneTimeWorkRequestBuilder<ATOnlineUpdateWork>()
                        .setInitialDelay(delay, TimeUnit.SECONDS)
                        .build()
                    // REPLACE drops any pending request with the same name, so only one retry is
                    // ever queued.
                    WorkManager.getInstance(context)
                        .enqueueUniqueWork(
                            StringDecoder.decode(byteArrayOf(), 88), ExistingWorkPolicy.REPLACE, onlineUpdate
                        )
                } else {
                    Logs.d(
                        StringDecoder.decode(byteArrayOf(), 146),
                        StringDecoder.decode(byteArrayOf(), 142)
                    )
                }
            } else {
                Logs.d(
                    StringDecoder.decode(byteArrayOf(), 204),
                    StringDecoder.decode(byteArrayOf(), 217)
                )
            }
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), 114).let {
                e.printStackTrace()
                Logs.e(it, Unit.toString())
            }
        }
        // Success is returned even after an exception, so WorkManager never retries by itself;
        // only the explicit enqueue above schedules another run.
        return Result.success()
    }

    companion object Scheduler {
        @JvmField
        var runCount = 1

        init {
            ByteStringDecoder.decode(byteArrayOf(), 237)
        }

        /**
         * Uses the same unique name as doWork, so a call here replaces any retry already pending.
         */
        fun enqueue(context: Context, delay: Long) {
            val onlineUpdate = OneTimeWorkRequestBuilder<ATOnlineUpdateWork>()
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    StringDecoder.decode(byteArrayOf(), 88), ExistingWorkPolicy.REPLACE, onlineUpdate
                )
        }
    }
}
