/*
 * Background WorkManager task that refreshes every placed memory widget from one memory-usage
 * reading, then queues its own next run with delay 5L, forming a repeating chain. The widgets are
 * refreshed only on API 26 and above.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters

class MemoryWidgetUpdaterWork(
    context: Context, parameters: WorkerParameters
) : Worker(context, parameters) {

    companion object {
        init {
            // 类加载时调用一次解码
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 41)
        }
    }

    override fun doWork(): Result {
        val context = applicationContext
        // run on MemoryWidgetHelper makes getAppWidgetManager and buildRemoteViews resolve to its
        // members.
        app.widget.memory.MemoryWidgetHelper.run {
            // Read once, so all widgets in this pass show the same value.
            val percent = app.crash.report.ProcessUtils.getMemoryUsagePercent()
            // Below API 26 no widget is touched, but the reschedule at the end still happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getAppWidgetManager(context).run {
                    // Any exception is printed and swallowed, so the chain still reschedules and
                    // reports success.
                    try {
                        getAppWidgetIds(
                            ComponentName(
                                context,
                                MemoryWidgetProvider::class.java
                            )
                        )?.forEach { appWidgetId: Int ->
                            updateAppWidget(appWidgetId, buildRemoteViews(context, percent))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        app.widget.memory.WidgetUpdateScheduler.scheduleUpdate(context, 5L)
        return Result.success()
    }

}
