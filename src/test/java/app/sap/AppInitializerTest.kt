package app.sap

import android.app.Activity
import app.analytics.throttle.AppProxy
import app.browser.launcher.CacheStore
import app.scheduler.delay.Job
import app.scheduler.delay.Scheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    @Test
    fun theStartModuleCountsActivitiesAndDropsPendingJobsOnItsFlag() {
        // the Application ran the module at start: its tracker counts the live activities
        val before = AppProxy.inst().timeTracker.get()
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(before + 1, AppProxy.inst().timeTracker.get())
        activity.destroy()
        assertEquals(before, AppProxy.inst().timeTracker.get())

        // a job waiting behind a higher one stays queued until the flag callback drops it
        val blocker = Job("blocker", 5).apply { action = Runnable { } ; state = 2 }
        val waiting = Job("waiting", 1).apply { action = Runnable { } }
        synchronized(Scheduler) { Scheduler.queue.add(blocker) }
        Scheduler.enqueue(waiting)
        assertTrue(Scheduler.queue.contains(waiting))
        CacheStore.getInstance().factory!!.onChanged(false)
        assertTrue(Scheduler.queue.isEmpty())
        assertEquals(3, waiting.state)
    }
}
