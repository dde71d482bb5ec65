/*
 * Drives a home-screen memory widget. Enabling it turns on the WidgetUpdateScheduler enabled flag
 * and asks for an immediate update; disabling turns the flag off. Each update pass fills every
 * given widget id with views built from the current memory-usage percent. A null context falls
 * back to the application context from app.ui.context. The update worker in this package
 * reschedules itself through the same scheduler whose flag this provider sets.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

class MemoryWidgetProvider : AppWidgetProvider() {

    companion object {
        init {
            // 类加载时调用一次解码
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 150)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        app.util2.Logger.logError(
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 66),
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 183)
        )
        app.analytics.throttle.EventDispatcher.onEventDropped(
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 74)
        )
        // The flag is set first, then an update is requested with delay 0L, unlike the 5L delay
        // the worker passes when it reschedules itself.
        app.widget.memory.WidgetUpdateScheduler.enabled=true
        app.widget.memory.WidgetUpdateScheduler.scheduleUpdate(context ?: app.ui.context.getAppContext(), 0L)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        app.util2.Logger.logError(
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 54),
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 66)
        )
        // Only the flag is cleared here; this method cancels no pending update.
        app.widget.memory.WidgetUpdateScheduler.enabled=false
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive routes each broadcast to onEnabled, onUpdate, onDisabled or onDeleted by
        // its action, so this log line runs after that callback returns.
        super.onReceive(context, intent)
        app.util2.Logger.logError(
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 83),
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 34)
        )
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        app.util2.Logger.logError(
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 104),
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 144)
        )
        // A null manager or a null id array skips the pass, and an empty array updates nothing.
        // The memory percent is read inside the loop, once per widget, so two widgets in one pass
        // can show different values.
        appWidgetManager?.let { manager ->
            appWidgetIds?.forEach {  appWidgetId ->
                manager.updateAppWidget(appWidgetId, app.widget.memory.MemoryWidgetHelper.buildRemoteViews(context ?: app.ui.context.getAppContext(), app.crash.report.ProcessUtils.getMemoryUsagePercent()))
            }
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        app.util2.Logger.logError(
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 167),
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 207)
        )
    }
}
