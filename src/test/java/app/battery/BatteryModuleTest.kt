/*
 * Checks that app start registered a BatteryReceiver on the application, while
 * BatteryMonitor.register fails.
 */
package app.battery

import app.battery.receiver.BatteryReceiver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryModuleTest {

    @Test
    fun appStartRegistersTheBatteryReceiverWhileTheMonitorStopsAtItsHiddenService() {
        val receivers = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        assertTrue(receivers.any { it.broadcastReceiver is BatteryReceiver })
        // BatteryMonitor asks for the battery service by a hidden name (BatteryMonitor.kt:30): null, and the cast throws
        val failure = runCatching { BatteryMonitor.register() }.exceptionOrNull()
        assertTrue(failure.toString(), failure is ExceptionInInitializerError)
    }
}
