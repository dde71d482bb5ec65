/*
 * Checks the gauge singleton's starting value, its first award and its cap, with the server
 * address pointed at a port where nothing answers.
 */
package app.award.model

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GaugeControllerTest {

    @Test
    fun startsAtDefaultWithoutServerAwardsByLevelAndStopsAtTheCap() {
        // setProperty returns the previous value. The finally block restores that value, or clears
        // the property when there was none, so later tests see it unchanged.
        val server = System.setProperty("app.server.url", "http://127.0.0.1:9/") // nothing answers there
        try {
            checkGauge()
        } finally {
            if (server == null) System.clearProperty("app.server.url") else System.setProperty("app.server.url", server)
        }
    }

    private fun checkGauge() {
        val gauge = GaugeController.currentInstance
        val deadline = System.currentTimeMillis() + 20_000
        // Waits up to 20 s, idling the main looper, for the value to move off 0 once the server
        // request fails.
        while (gauge.value == 0f && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(8.88f, gauge.value, 0.001f)

        // below 40 the award table's first range (400..600) counts in thousandths
        val award = gauge.collect()
        assertTrue("award $award", award in 0.4f..0.6f)

        // Adding 100 leaves the value at 90 rather than raising it by the full amount, and collect
        // at the cap yields 0.
        gauge.addProgress(100f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(90f, gauge.value, 0.001f)
        assertEquals(0f, gauge.collect(), 0f)
    }
}
