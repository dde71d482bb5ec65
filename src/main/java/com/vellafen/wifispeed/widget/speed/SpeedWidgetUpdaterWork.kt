/*
 * Runs as a WorkManager job. It reads the traffic speed, redraws every placed StatusWidgetProvider
 * widget with that speed, and then enqueues the next update, so each run keeps the update chain
 * going.
 */
package com.vellafen.wifispeed.widget.speed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.shell.TrafficStatsHelper
import app.widget.SpeedWidgetViews
import app.widget.WidgetUpdateScheduler
import app.widget2.StatusWidgetProvider

/** Redraws the speed widgets with the current traffic speed, then schedules the next update. */
class SpeedWidgetUpdaterWork(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    override fun doWork(): Result {
        val context = applicationContext
        val manager = AppWidgetManager.getInstance(context)
        // Read once before the loop so every widget shows the same speed.
        val speed = TrafficStatsHelper.currentSpeed()
        // The safe call skips the loop when the id array is null, and an empty array updates
        // nothing.
        manager.getAppWidgetIds(ComponentName(context, StatusWidgetProvider::class.java))?.forEach {
            manager.updateAppWidget(it, SpeedWidgetViews.buildRemoteViews(context, speed))
        }
        // Enqueued even when no widget is placed, so the chain continues.
        WidgetUpdateScheduler.enqueueUpdate(context, 5L)
        return Result.success()
    }
}
