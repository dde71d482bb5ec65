/*
 * Checks that the new-day alert work fails while the hourly forecast holds no data and succeeds
 * once it holds data. Each run enqueues a fresh one-time request and polls its state by id,
 * draining the main looper between polls. Before the runs, the default time zone is shifted so the
 * local hour is 8. The zone is process-wide, so a finally block puts it back.
 */
package com.mc.cpyr.weather.model.work

import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.core.weather.base.data.store.Resource
import app.core.weather.base.data.store.WeatherStore
import cn.wpandroideb.lictsalloy.vs.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class NewDayAlertWorkTest {

    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * Returns the first finished state seen, or the last known state after about five seconds; a
     * null WorkInfo keeps the previous state.
     */
    private fun runAlert(): WorkInfo.State {
        val request = OneTimeWorkRequest.from(NewDayAlertWork::class.java)
        WorkManager.getInstance(app).enqueue(request)
        var state = WorkInfo.State.ENQUEUED
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            state = WorkManager.getInstance(app).getWorkInfoById(request.id).get()?.state ?: state
            if (state.isFinished) return state
            Thread.sleep(50)
        }
        return state
    }

    @Test
    fun theMorningAlertSucceedsOnlyWithTheWeatherLoaded() {
        app.applicationInfo.processName = app.packageName
        val configuration = app.workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        // the alert runs in the morning (5 to 12 o'clock): the clock is read at 8 o'clock here
        val zone = TimeZone.getDefault()
        // The offset is the hours to add to UTC to reach 8 o'clock, folded into -12..11. At 15 UTC
        // it is (8 - 15 + 36) % 24 - 12 = 29 % 24 - 12 = -7, and 15 - 7 = 8. The +36 keeps the
        // dividend positive for any hour.
        val offset = (8 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 36) % 24 - 12
        // %+03d writes the sign and two digits, giving zones such as GMT-07:00 or GMT+05:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
        try {
            WeatherStore.realtime.postValue(Resource(0, WeatherStore.Realtime(18f, "CLOUDY", "Cloudy", "")))
            WeatherStore.forecast.postValue(Resource(0, WeatherStore.Forecast(listOf(WeatherStore.Day(12f, 20f)))))
            // A non-zero code with no data is the hourly state under which the first run is
            // expected to fail.
            WeatherStore.hourlyForecast.postValue(Resource(1, null))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(WorkInfo.State.FAILED, runAlert())

            WeatherStore.hourlyForecast.postValue(Resource(0, WeatherStore.Hourly(listOf(14f, 16f))))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(WorkInfo.State.SUCCEEDED, runAlert())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
