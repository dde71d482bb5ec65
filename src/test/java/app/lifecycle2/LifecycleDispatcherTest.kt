/*
 * Registers a callback on the LifecycleDispatcher singleton that records each activity event by
 * name, then drives one activity through its whole life. The list must hold six events in order,
 * once each. Save-instance-state is not recorded, so it does not appear.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleDispatcherTest {

    @Test
    fun handsEachActivityEventToItsCallbacks() {
        val seen = ArrayList<String>()
        LifecycleDispatcher.getInstance().registerCallback(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { seen += "created" }
            override fun onActivityStarted(activity: Activity) { seen += "started" }
            override fun onActivityResumed(activity: Activity) { seen += "resumed" }
            override fun onActivityPaused(activity: Activity) { seen += "paused" }
            override fun onActivityStopped(activity: Activity) { seen += "stopped" }
            // Left empty, so save-state calls add nothing to seen.
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) { seen += "destroyed" }
        })

        // the Application registered the dispatcher at start
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop().destroy()

        // Each event once and in this order; an extra or a repeated dispatch would break the
        // equality.
        assertEquals(listOf("created", "started", "resumed", "paused", "stopped", "destroyed"), seen)
    }
}
