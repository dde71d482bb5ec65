/*
 * Shows the pre-scene prompt for a news WiFi card in an activity whose AdLoadViewModel is set up
 * for flow 2. It then checks three things: the card's icon, the failing finger-hint animation, and
 * the single automatic go-on after the flow's delay. Lottie's executor is swapped for one that
 * runs tasks inline, so its failure is thrown inside the looper idle where the test can catch it.
 */
package app.ui.scenes

import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.popup.AdLoadViewModel
import app.news.popup.NewsWifiPopup
import app.screen.model.PairConsumer
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import java.util.concurrent.Executor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import popup.flow.scenes.FlowPopupArgs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PreSceneFragmentTest {

    @Test
    fun promptShowsTheCardAndGoesOnAfterTheFlowsDelay() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Clearing the cache makes the animation load again rather than come from an earlier
        // test's result.
        LottieCompositionFactory.clearCache(activity)
        val popup = ViewModelProvider(activity)[AdLoadViewModel::class.java]
        popup.setup(FlowPopupArgs(2, false))
        popup.showCard(NewsWifiPopup())
        val answers = mutableListOf<Boolean>()
        // The callback records each go flag, so the final list shows both how many times the
        // prompt answered and with what value.
        val page = PreSceneFragment.create2(PairConsumer { _, go -> answers += go })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val icon = page.requireView().findViewById<ImageView>(R.id.icon_view)
        assertEquals(R.drawable.news_tp_pop_wifi, shadowOf(icon.drawable).createdFromResId)

        // once the button is laid out the finger hint shows; its animation's names are hidden strings
        // (PreSceneFragment.kt:41-42), so Lottie fails on them
        val executor = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = Executor { it.run() }
        // finally restores the original executor even when the idle throws, so later tests get
        // Lottie's usual threading.
        val stop = try {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        } finally {
            LottieTask.EXECUTOR = executor
        }
        assertTrue(stop is IllegalStateException)

        // unanswered, the prompt goes on by itself once the flow's delay has passed, and only once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(popup.config.delaySeconds + 1L))
        assertEquals(listOf(true), answers)
    }
}
