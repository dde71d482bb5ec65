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

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theAdConfigsIntervalRunsTheMatchCheck() {
        // the app's start module observes the ad config (AppInitCallback → MatchInitCoroutine)
        val states = ArrayList<Boolean?>()
        MatchManager.enabledState.observeForever { states.add(it) }
        waitFor { states.size > 1 } // the check the manager runs when it loads (no interval yet: on)
        assertEquals(listOf(true, true), states)
        states.clear()

        AdConfigHolder.configData.value = AdConfig(AdConfig.Entry("60"))
        assertEquals(60_000L, MatchManager.intervalMillis)

        waitFor { states.isNotEmpty() }
        // its hidden keys are one key (""), which now holds the interval, read as a cached "true"
        assertEquals(listOf(false), states)
    }
}
