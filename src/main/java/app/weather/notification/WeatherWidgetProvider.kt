package app.weather.notification

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork

/** The weather desktop widget: placing or updating it runs [WidgetUpdaterWork], which refreshes the widgets. */
open class WeatherWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(WidgetUpdaterWork::class.java))
    }
}
