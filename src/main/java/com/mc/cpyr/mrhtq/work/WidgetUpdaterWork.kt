/*
 * Refreshes the app's two kinds of home-screen weather widget from a WorkManager job and keeps
 * that job running again and again. startWork returns a future, and a background coroutine fills
 * in its result. The coroutine first refreshes the weather notification on most Android versions.
 * It then pushes an update to every placed instance of both widget providers. A pass fails only
 * when both providers fail. A successful pass enqueues the next run under one unique work name, so
 * only one run is ever pending.
 */
package com.mc.cpyr.mrhtq.work

import OOO0O00.oOOo00oO.o00Ooo0o
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.alive.schedule.WorkScheduler
import app.di.AppGraph
import app.core.log.Logs
import com.google.common.util.concurrent.ListenableFuture
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.weather.notification.WeatherNotification
import com.weather.ui.notification.widget.WeatherWidgetCompactProvider
import app.weather.notification.WeatherWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import support.concurrent.futures.adapter.CursorUtil

class WidgetUpdaterWork(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {

    companion object {
        private const val TAG = "upt:widget"

        init {
            Base64KeyDecoder.decrypt(byteArrayOf(), 204)
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        Logs.tag(o00Ooo0o.oo0OoOOo(byteArrayOf(), 147)).debug(o00Ooo0o.oo0OoOOo(byteArrayOf(), 41))
        // The completer is not set here. It is set later by update, on the IO thread, and the
        // future stays pending until then.
        return CursorUtil.future { completer ->
            val appContext = applicationContext
            GlobalScope.launch(Dispatchers.IO) {
                // Skips the notification refresh on API 26 and 27 only. The widgets are updated on
                // every version.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                    WeatherNotification().updateNotification(null)
                }
                update(appContext, completer)
            }
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 237)
        }
    }

    /**
     * Each provider's result is a count: -1 if updating threw, 0 if there were no widgets or
     * looking up the ids threw, or else the number of widgets updated.
     */
    private fun update(appContext: Context, completer: CallbackToFutureAdapter.Completer<Result>): Boolean {

        var full = -1
        run {
            val mgr = AppWidgetManager.getInstance(appContext)
            // A failed id lookup becomes an empty array, so it counts as "no widgets" (0) rather
            // than as a failure.
            val ourIds = try {
                mgr.getAppWidgetIds(ComponentName(appContext, WeatherWidgetProvider::class.java))
            } catch (e: Exception) {
                intArrayOf()
            }
            if (ourIds.isEmpty()) {
                Logs.tag(o00Ooo0o.oo0OoOOo(byteArrayOf(), 73)).debug(Base64KeyDecoder.decrypt(byteArrayOf(), 190))
                full = 0
            } else {
                WeatherNotification()
                try {
                    for (id in ourIds) {
                        mgr.updateAppWidget(id, null)
                    }
                    Logs.tag(o00Ooo0o.oo0OoOOo(byteArrayOf(), 101)).debug(Base64KeyDecoder.decrypt(byteArrayOf(), 59) + ourIds.size + Base64KeyDecoder.decrypt(byteArrayOf(), 74))
                    full = ourIds.size
                } catch (e: Exception) {
                    // the count stays -1 when updating fails
                }
            }
        }

        var compact = -1
        run {
            val mgr = AppWidgetManager.getInstance(appContext)
            val ourIds = try {
                mgr.getAppWidgetIds(ComponentName(appContext, WeatherWidgetCompactProvider::class.java))
            } catch (e: Exception) {
                intArrayOf()
            }
            if (ourIds.isEmpty()) {
                Logs.tag(Base64KeyDecoder.decrypt(byteArrayOf(), 181)).debug(Base64KeyDecoder.decrypt(byteArrayOf(), 253))
                compact = 0
            } else {
                WeatherNotification()
                try {
                    for (id in ourIds) {
                        mgr.updateAppWidget(id, null)
                    }
                    Logs.tag(Base64KeyDecoder.decrypt(byteArrayOf(), 192)).debug(o00Ooo0o.oo0OoOOo(byteArrayOf(), 141) + ourIds.size + Base64KeyDecoder.decrypt(byteArrayOf(), 183))
                    compact = ourIds.size
                } catch (e: Exception) {
                    // the count stays -1 when updating fails
                }
            }
        }
        // Fails only when both providers threw while updating. For example, full = -1 with compact
        // = 0 still succeeds.
        if (full < 0 && compact < 0) {
            completer.set(Result.failure())
        } else {
            completer.set(Result.success())
            // Only a successful pass schedules a successor. After a failure, this job does not
            // enqueue another run.
            rescheduleNext(appContext)
        }

        return false
    }

    private fun rescheduleNext(appContext: Context) {
        val delaySeconds = WorkScheduler.secondsUntil(60).toLong()
        val app = AppGraph.baseAppComponent.application()
        var b = OneTimeWorkRequest.Builder(WidgetUpdaterWork::class.java)
        // When the computed delay is zero or negative, the request has no initial delay and runs
        // as soon as WorkManager allows.
        if (delaySeconds > 0) b = b.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        // With linear backoff, each retry waits 10 s times the attempt count: 10 s, then 20 s,
        // then 30 s.
        b = b.setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
        b = b.addTag(TAG)
        val req = b.build()
        // REPLACE cancels any pending run under this unique name, so rescheduling never stacks
        // duplicate runs.
        WorkManager.getInstance(app).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, req)
        Logs.tag(TAG).debug("enqueued widget update [" + delaySeconds + "")
    }
}
