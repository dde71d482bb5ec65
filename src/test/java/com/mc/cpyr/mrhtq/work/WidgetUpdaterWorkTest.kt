/*
 * Checks that placing the weather widget posts an ongoing notification built from the weather
 * stores and enqueues the widget's next update. WorkManager is first pointed at a fresh instance
 * for this application. Realtime, detail, forecast and city values are then posted into the
 * stores, and the main looper is drained so they are set before the widget appears. Creating the
 * widget through the shadow AppWidgetManager starts the work. The loop then polls the unique work
 * named upt:widget until it exists, and the notification's remote view is inflated so the shown
 * texts can be read.
 */
package com.mc.cpyr.mrhtq.work

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.core.weather.base.data.store.CityStore
import app.core.weather.base.data.store.Resource
import app.core.weather.base.data.store.WeatherStore
import app.weather.notification.WeatherWidgetProvider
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
class WidgetUpdaterWorkTest {

    @Test
    fun placingTheWeatherWidgetPostsTheOngoingNotificationAndSchedulesTheNextUpdate() {
        val context = RuntimeEnvironment.getApplication() as App
        // The process name is set to the package name so the application looks like it runs in its
        // default process.
        context.applicationInfo.processName = context.packageName
        val configuration = context.workManagerConfiguration
        // setDelegate makes WorkManager.getInstance return this instance, built from the app's own
        // configuration, for the rest of the process.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        WeatherStore.realtime.postValue(Resource(0, WeatherStore.Realtime(-3.2f, "SNOW", "Snow", "")))
        WeatherStore.detail.postValue(Resource(0, WeatherStore.Detail("Cold")))
        WeatherStore.forecast.postValue(Resource(0, WeatherStore.Forecast(listOf(WeatherStore.Day(-7f, -1f), WeatherStore.Day(-9f, -2f)))))
        CityStore.currentCity.postValue(Resource(0, CityStore.City("Harbin")))
        shadowOf(Looper.getMainLooper()).idle()

        shadowOf(AppWidgetManager.getInstance(context)).createWidget(WeatherWidgetProvider::class.java, R.layout.notification_weather_real)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var next: List<WorkInfo> = emptyList()
        // Up to 100 rounds of 50 ms, about five seconds; once the work list is non-empty, the
        // remaining rounds return at once.
        repeat(100) {
            if (next.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            next = WorkManager.getInstance(context).getWorkInfosForUniqueWork("upt:widget").get()
        }
        assertEquals(WorkInfo.State.ENQUEUED, next.single().state)
        val posted = shadowOf(manager).getNotification(23841)
        assertNotNull(posted)
        assertTrue(posted!!.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        val shown = posted.contentView.apply(context, FrameLayout(context))
        fun text(id: Int) = shown.findViewById<TextView>(id).text.toString()
        assertEquals("Harbin", text(R.id.city))
        // The realtime value of -3.2 is shown as the whole number -3 before the degree sign.
        assertEquals("-3°", text(R.id.temperature))
        assertEquals("Snow", text(R.id.weather_sky))
        // Only the first forecast day (-7, -1) makes up the range; the second day's values do not
        // appear.
        assertEquals("-7°~-1°", text(R.id.weather_temp_range))
    }
}
