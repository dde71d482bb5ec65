/*
 * Runs as a WorkManager job that, on a background coroutine, logs a decoded message, notifies
 * AppProxy's config when AppProxy has started, reports success, then schedules its own next run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.util.codec.StringDecoder
import app.analytics.throttle.AppProxy
import app.alive.schedule.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import app.core.log.Logs
import app.util.codec.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

internal class SdkMMCWork(
    context: Context,
    params: WorkerParameters,
) : ListenableWorker(context, params) {

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        GlobalScope.launch {
            Logs.tag(StringDecoder.decode(byteArrayOf(), 145)).log(ByteStringDecoder.decode(byteArrayOf(), 40))
            // onStarted is called only when AppProxy reports started; otherwise the run still
            // succeeds and reschedules itself.
            if (AppProxy.started) {
                AppProxy.config.onStarted()
            }
            completer.set(Result.Success())
            // 下一轮调度：1800 + 随机 [0, 14]
            val delay = (Math.random() * 14).roundToLong()
            // For example, Math.random() returning 0.5 gives 7.0, rounded to 7, so 1807 is passed.
            WorkScheduler.scheduleSdkMmc((1800 + delay))
        }
    }

    companion object {
        init {
            // 类加载时解码字符串，结果未使用
            ByteStringDecoder.decode(byteArrayOf(), 48)
            StringDecoder.decode(byteArrayOf(), 81)
        }
    }
}
