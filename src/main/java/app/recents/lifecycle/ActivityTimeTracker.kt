package app.recents.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.analytics.throttle.AppProxy

/**
 * Counts the app's live activities into [AppProxy.timeTracker] (created → destroyed), which the
 * app's lifecycle callbacks read to know that none is left. The start module [app.sap.AppInitializer]
 * registers it.
 */
class ActivityTimeTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppProxy.inst().timeTracker.incrementAndGet()
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppProxy.inst().timeTracker.decrementAndGet()
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
