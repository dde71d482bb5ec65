package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.alive.schedule.WorkScheduler
import app.core.log.Logs
import com.google.common.util.concurrent.ListenableFuture

/**
 * The keep-alive start: [WorkScheduler.scheduleAliveCheck] enqueues it when none is running, and
 * it starts the chain of workers that each schedule their own next run (daily alive report, SDK
 * config watch and update, SDK heartbeat, online config refresh).
 */
class AliveStWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        Logs.tag(TAG).log("start")
        WorkScheduler.scheduleAppAlive(0L)
        WorkScheduler.scheduleSdkConfigDog(0L)
        WorkScheduler.scheduleSdkConfigUpdate(0L)
        WorkScheduler.scheduleSdkMmc(0L)
        WorkScheduler.scheduleOlCfgUpdate(0L)
        completer.set(Result.success())
        TAG
    }

    companion object {
        const val TAG = "AliveStWork"
    }
}
