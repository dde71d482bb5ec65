package app.clock

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DateTimeMonitorTest {

    @Test
    fun theLockScreenClockRefreshesOnTheTimeBroadcast() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // as the lock screen gets it
        val monitor = ViewModelProvider(activity).get(DateTimeMonitor::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(monitor.registered.get())
        val first = monitor.calendarLive.value!!.timeInMillis

        Thread.sleep(5)
        // the receiver's actions are hidden strings (""), so a broadcast with that action is the tick
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(""))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(monitor.calendarLive.value!!.timeInMillis > first)
        // the formats are hidden strings too: the texts are empty
        assertEquals("", monitor.timeText.value.toString())
    }
}
