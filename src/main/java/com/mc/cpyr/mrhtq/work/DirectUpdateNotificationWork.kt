/*
 * A WorkManager worker that starts a weather notification refresh and reports success without
 * waiting for it. startWork logs a tag and message, then builds its future through WorkResolver,
 * which launches the update on GlobalScope and completes that future with success.
 */
package com.mc.cpyr.mrhtq.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.log.Logs
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.weather.notification.WeatherNotification
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 直接更新通知的Worker
 */
class DirectUpdateNotificationWork(
    context: Context,
    parameters: WorkerParameters
) : ListenableWorker(context, parameters) {
    override fun startWork(): ListenableFuture<Result> {
        Logs.tag(StringDecryptorRoot.decrypt(byteArrayOf(), 153))
            .log(StringDecryptorRoot.decrypt(byteArrayOf(), 133))
        // getFuture calls WorkResolver.attachCompleter before returning, so the future is already
        // resolved when startWork hands it back.
        val future = CallbackToFutureAdapter.getFuture(WorkResolver)
        return future
    }

    private object WorkResolver : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            // The notification update runs detached; the work reports success right away.
            GlobalScope.launch {
                // An exception thrown here cannot change the work Result, which is set before this
                // coroutine finishes.
                WeatherNotification().updateNotification(null)
            }
            val result: Result = Result.success()
            // set returns whether this call completed the future; getFuture keeps that value only
            // as a debug tag.
            return completer.set(result)
        }
    }

    companion object {
        init {
            StringDecryptorRoot.decrypt(byteArrayOf(), 8)
        }
    }
}
