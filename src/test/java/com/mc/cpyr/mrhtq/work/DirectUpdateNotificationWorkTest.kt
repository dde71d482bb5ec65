package com.mc.cpyr.mrhtq.work

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.core.weather.base.data.store.CityStore
import app.core.weather.base.data.store.Resource
import app.core.weather.base.data.store.WeatherStore
import cn.wpandroideb.lictsalloy.vs.App
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DirectUpdateNotificationWorkTest {

    @Test
    fun theWorkPostsTheOngoingWeatherNotificationFromTheStores() {
        val context = RuntimeEnvironment.getApplication() as App
        context.applicationInfo.processName = context.packageName
        val configuration = context.workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        WeatherStore.realtime.postValue(Resource(0, WeatherStore.Realtime(21.6f, "CLEAR_DAY", "Sunny", "")))
        WeatherStore.detail.postValue(Resource(0, WeatherStore.Detail("Comfortable")))
        WeatherStore.forecast.postValue(Resource(0, WeatherStore.Forecast(listOf(WeatherStore.Day(12.2f, 24.7f), WeatherStore.Day(9f, 18f)))))
        CityStore.currentCity.postValue(Resource(0, CityStore.City("Hangzhou")))
        shadowOf(Looper.getMainLooper()).idle()

        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(DirectUpdateNotificationWork::class.java))

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var posted = shadowOf(manager).getNotification(23841)
        repeat(100) {
            if (posted != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            posted = shadowOf(manager).getNotification(23841)
        }
        assertNotNull(posted)
        assertTrue(posted!!.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        val shown = posted!!.contentView.apply(context, FrameLayout(context))
        fun text(id: Int) = shown.findViewById<TextView>(id).text.toString()
        assertEquals("Hangzhou", text(R.id.city))
        assertEquals("22°", text(R.id.temperature))
        assertEquals("Sunny", text(R.id.weather_sky))
        assertEquals("12°~25°", text(R.id.weather_temp_range))
    }
}
