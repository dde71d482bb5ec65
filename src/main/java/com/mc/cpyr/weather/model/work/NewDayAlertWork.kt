/*
 * Runs as a WorkManager worker that decides, once per morning, whether a check passes, completing
 * a future from a coroutine. It reads the current hour and finishes with success outside hours 5
 * to 12, or when a stored timestamp shares today's day of year. Otherwise it succeeds only if the
 * current, daily and hourly values in WeatherStore are all present and successful. Each branch
 * sets the completer once and logs its outcome under a decoded tag.
 */
package com.mc.cpyr.weather.model.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.alive.schedule.WorkScheduler
import app.core.log.Logs
import app.settings.prefs.PrefsStore
import app.core.weather.base.data.store.WeatherStore
import app.util.codec.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.codec.StringDecoder as DeObfTool

class NewDayAlertWork(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    override fun startWork(): ListenableFuture<Result> {
        // The returned future resolves only when the coroutine below calls set on the completer,
        // so every path must reach a set call.
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch {
                val calendar = Calendar.getInstance()

                // Records that a result was already set, so the weather check is skipped.
                var alert = false

                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)

                // Finish early outside hours 5..12 or when the stored timestamp falls on today
                if (hour in 5..12) {
                    // A missing value reads as 0, which the guard at the next check treats as
                    // having no earlier timestamp.
                    val lastAlert = PrefsStore.getLong(DeObfTool.decode(byteArrayOf(), 145), 0L)
                    val lastAlertCal = Calendar.getInstance().also {
                        it.timeInMillis = lastAlert
                    }
                    if (lastAlert > 1 * 1000L) {
                        // Only the day of year is compared, so a timestamp from the same date in
                        // an earlier year also matches.
                        if (lastAlertCal.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                            completer.set(Result.success())
                            Logs.tag(StringDecoder.decode(byteArrayOf(), 236)).d(DeObfTool.decode(byteArrayOf(), 54) + WorkScheduler.format(lastAlertCal) + "]")
                            alert = true
                        }
                    }
                } else {
                    completer.set(Result.success())
                    Logs.tag(DeObfTool.decode(byteArrayOf(), 228)).d(DeObfTool.decode(byteArrayOf(), 129) + hour + ":" + minute + "]")
                    alert = true
                }

                // Reached only inside hours 5..12 when no same-day timestamp exists.
                if (!alert) {
                    val rhs1 = WeatherStore.currentWeather.value
                    val rhs2 = WeatherStore.dailyForecast.value
                    val rhs3 = WeatherStore.hourlyForecast.value

                    // Any null or unsuccessful value gives failure, which WorkManager does not
                    // retry.
                    if (rhs1 != null && rhs1.isSuccess && rhs2 != null && rhs2.isSuccess && rhs3 != null && rhs3.isSuccess) {
                        withContext(Dispatchers.IO) {
                        }

                        completer.set(Result.success())
                        Logs.tag(DeObfTool.decode(byteArrayOf(), 220)).d(DeObfTool.decode(byteArrayOf(), 234))
                    } else {
                        completer.set(Result.failure())
                        Logs.tag(StringDecoder.decode(byteArrayOf(), 167)).e(StringDecoder.decode(byteArrayOf(), 26))
                    }
                }
            }
        }
    }

    companion object {
        init {
            DeObfTool.decode(byteArrayOf(), 173)
        }
    }
}
