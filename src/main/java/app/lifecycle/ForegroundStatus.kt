/*
 * Counts started activities through the application's lifecycle callbacks, with the count and
 * times held in this object for the whole process. The first start stamps the time and notifies
 * each callback; each stop counts back down. A start is counted only after register has run.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the app's started activities: when the first one starts the app comes to the foreground
 * ([getLastForeground], then each [ForegroundCallback]); each resume makes it active ([ActiveStatus]).
 */
object ForegroundStatus : Application.ActivityLifecycleCallbacks {
    private val callbacks = CopyOnWriteArrayList<ForegroundCallback>()
    private var startedCount = 0

    @Volatile
    private var lastForeground = 0L

    fun getLastForeground(): Long = lastForeground

    fun register(application: Application, callback: ForegroundCallback) {
        callbacks.add(callback)
        // Unregistering first keeps this object registered once however many callbacks are added;
        // otherwise each start would be counted twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old count, so a start fires only when the count was 0
        // before it; at 1 it does not.
        if (startedCount++ == 0) {
            lastForeground = System.currentTimeMillis()
            callbacks.forEach { it.onForeground() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The floor at zero keeps an unmatched stop from driving the count below zero.
        if (startedCount > 0) startedCount--
    }

    override fun onActivityResumed(activity: Activity) = ActiveStatus.onActive()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
