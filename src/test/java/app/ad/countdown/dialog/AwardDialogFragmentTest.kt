/*
 * Drives the award dialog through its countdown against the process-wide GaugeController. The
 * server property points at a port with nothing listening. The test waits for the gauge to get a
 * value and shows the dialog for a result. It polls until the countdown enables, clicks it, and
 * checks the emitted result and the gauge's growth. Because the gauge is shared, the test takes
 * back what it added, and the finally block restores the property.
 */
package app.ad.countdown.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.award.model.GaugeController
import app.common.lib.res.databinding.DialSucDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardDialogFragmentTest {

    /**
     * Alternates draining the main looper and sleeping 50 ms until the condition holds or the time
     * runs out. A timeout returns silently, so the next assertion reports it; 10_000 ms gives
     * about 200 rounds at most.
     */
    private fun idleFor(millis: Long, until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun awardShowsOnceTheGaugeHasItsValueAndItsCountdownBecomesTheClose() {
        // setProperty returns the previous value, or null if none, which the finally block
        // restores.
        val server = System.setProperty("app.server.url", "http://127.0.0.1:9/") // nothing answers there
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val gauge = GaugeController.getInstance()
            idleFor(20_000) { gauge.value != 0f }
            val before = gauge.value

            val results = ArrayList<Int>()
            val dialog = AwardDialogFragment.newInstance(1.5f)
            dialog.showForResult(activity.supportFragmentManager, "award").subscribe { results.add(it) }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(dialog.isAdded)
            assertEquals(1.5f, dialog.goldValue, 0f)

            val binding = dialog.binding as DialSucDialogBinding
            assertFalse(binding.countdownText.isEnabled)
            idleFor(10_000) { binding.countdownText.isEnabled }
            // the last tick: the countdown is the close button now, and the hint shows
            assertEquals("", binding.countdownText.text.toString())
            assertEquals(View.VISIBLE, binding.hintView.visibility)

            binding.countdownText.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The click must emit exactly one result; a second emission would fail the list
            // comparison.
            assertEquals(listOf(-2), results)

            // the gold view credited the award to the gauge; the gauge is one per process: take it back
            idleFor(5_000) { gauge.value != before }
            assertEquals(before + 1.5f, gauge.value, 0.001f)
            // Adding the negated difference brings the gauge back; before 3.0 and value 4.5 adds
            // -1.5.
            gauge.addProgress(before - gauge.value)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            if (server == null) System.clearProperty("app.server.url") else System.setProperty("app.server.url", server)
        }
    }
}
