/*
 * Builds the result page that an AdLoadViewModel's scene creates for the WiFi news card and adds
 * it. It checks that Lottie's load of the page's animation throws an IllegalStateException and
 * that the done callback has not run yet. The callback must then run once the looper passes the
 * flow's configured delay.
 */
package app.scenes.result

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.popup.AdLoadViewModel
import app.news.popup.NewsWifiPopup
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import popup.flow.scenes.FlowPopupArgs
import java.time.Duration
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class ScenesResultFragmentTest {

    @Test
    fun resultPageStopsOnItsHiddenAnimationAndClosesAfterTheFlowsDelay() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Clearing Lottie's cache keeps a composition cached by an earlier test from bypassing the
        // load that throws here.
        LottieCompositionFactory.clearCache(activity)
        val executor = LottieTask.EXECUTOR
        // With a direct executor, Lottie loads on the calling thread, so the failure surfaces
        // inside the runCatching below. The finally block restores the shared executor for later
        // tests.
        LottieTask.EXECUTOR = Executor { it.run() }
        try {
            stopsThenCloses(activity)
        } finally {
            LottieTask.EXECUTOR = executor
        }
    }

    private fun stopsThenCloses(activity: FragmentActivity) {
        val popup = ViewModelProvider(activity)[AdLoadViewModel::class.java]
        popup.setup(FlowPopupArgs(2, false))
        popup.showCard(NewsWifiPopup())
        var done = false
        val page = popup.scene.createResultFragment { done = true }
        assertTrue(page is ScenesResultFragment)

        // its animation's asset name is a hidden string (ScenesResultFragment.kt:75): Lottie fails on it
        val stop = runCatching {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        assertTrue(stop is IllegalStateException)
        assertFalse(done)

        // after the flow's delay the page hands on to the popup's next step
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(popup.config.delaySeconds + 1L))
        assertTrue(done)
    }
}
