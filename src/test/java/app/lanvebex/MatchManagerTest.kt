/*
 * Publishes an ad config whose interval is 0 and checks that MatchManager reports intervalMillis 0
 * and emits false on enabledState.
 */
package app.lanvebex

import android.os.Looper
import app.config.AdConfig
import app.config.AdConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MatchManagerTest {

    /**
     * Polls for up to millis ms, sleeping 20 ms and idling the main looper between checks, and
     * returns early once done is true.
     */
    private fun waitFor(millis: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theAdConfigsIntervalRunsTheMatchCheckAndZeroTurnsItsStateOff() {
        // the app's start module observes the ad config (AppInitCallback → MatchInitCoroutine)
        val states = ArrayList<Boolean?>()
        MatchManager.enabledState.observeForever { states.add(it) }
        // The condition is never true, so this waits the full 300 ms and lets the initial state
        // pass before states is cleared.
        waitFor(300) { false } // the check the manager runs when it loads
        states.clear()

        AdConfigHolder.configData.value = AdConfig(AdConfig.Entry("0"))
        assertEquals(0L, MatchManager.intervalMillis)
        waitFor(5_000) { states.isNotEmpty() }
        // Exactly one emission, and it is false.
        assertEquals(listOf(false), states)
    }
}
