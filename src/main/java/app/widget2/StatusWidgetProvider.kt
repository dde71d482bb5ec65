/*
 * Serves a home-screen widget that logs each lifecycle callback and shows the current traffic
 * speed. onEnabled and onDisabled switch WidgetUpdateScheduler.enabled, and onEnabled also queues
 * an update. onUpdate builds RemoteViews for each widget id from
 * TrafficStatsHelper.currentSpeed(). A null Context falls back to the application context.
 */
package app.widget2

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.analytics.throttle.EventDispatcher
import app.ui.context.getAppContext as appContext
import app.util2.Logger
import app.widget.WidgetUpdateScheduler
import app.widget.SpeedWidgetViews
import app.shell.TrafficStatsHelper
import app.util.codec.StringDecoder as Base64KeyDecoder

class StatusWidgetProvider : AppWidgetProvider() {

    companion object {
        // Decodes a string once when the class is loaded
        init {
            Base64KeyDecoder.decrypt2(byteArrayOf(), 150)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Only logs; the scheduler stays on because other widget instances may remain, and removal
        // of the last one arrives in onDisabled.
        Logger.logError(Base64KeyDecoder.decrypt2(byteArrayOf(), 246), Base64KeyDecoder.decrypt2(byteArrayOf(), 52))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Logger.logError(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 50), Base64KeyDecoder.decrypt2(byteArrayOf(), 54))
        // Turned off when the last widget instance is removed.
        WidgetUpdateScheduler.enabled = false
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Logger.logError(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 10), Base64KeyDecoder.decrypt2(byteArrayOf(), 239))
        EventDispatcher.onEventDropped(Base64KeyDecoder.decrypt2(byteArrayOf(), 229))
        // Set to true before the first update is queued with 0L.
        WidgetUpdateScheduler.enabled = true
        WidgetUpdateScheduler.enqueueUpdate(context ?: appContext(), 0L)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive dispatches to onUpdate, onEnabled and the other callbacks, so their log
        // lines appear before this one.
        super.onReceive(context, intent)
        Logger.logError(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 250), Base64KeyDecoder.decrypt2(byteArrayOf(), 71))
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.logError(Base64KeyDecoder.decrypt2(byteArrayOf(), 135), Base64KeyDecoder.decrypt2(byteArrayOf(), 141))
        // If either argument is null, no widget is updated.
        if (appWidgetManager != null && appWidgetIds != null) {
            appWidgetIds.forEach {
                val widgetId = it
                // currentSpeed() is called once per widget id, so each widget gets its own
                // reading.
                appWidgetManager.updateAppWidget(widgetId, SpeedWidgetViews.buildRemoteViews(context ?: appContext(), TrafficStatsHelper.currentSpeed()))
            }
        }
    }

}
