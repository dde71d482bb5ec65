/*
 * Shows a weather tip card through the activity-scoped popup view model, mounts the prompt
 * fragment the card builds, and checks the default icon. It also checks that the flow answers
 * false once after its configured delay and that today's day of year is stored in MMKV.
 */
package app.news.popup

import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.popup.AdLoadViewModel
import app.screen.model.PairConsumer
import cn.wpandroideb.lictsalloy.vs.R
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import popup.flow.scenes.FlowPopupArgs
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class WeatherTipTest {

    @Test
    fun theTipsPromptKeepsTheDayAndHandsOnWithoutTheSteps() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Clearing Lottie's cache keeps compositions loaded by an earlier test from changing what
        // this run does.
        LottieCompositionFactory.clearCache(activity)
        val popup = ViewModelProvider(activity)[AdLoadViewModel::class.java]
        popup.setup(FlowPopupArgs(2, false))
        val tip = WeatherTip()
        popup.showCard(tip)
        val answers = mutableListOf<Boolean>()
        val page = tip.createFragment(PairConsumer { _, go -> answers += go })!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // no weather found yet: the temperature-drop picture
        val icon = page.requireView().findViewById<ImageView>(R.id.icon_view)
        assertEquals(R.drawable.news_tp__pop_temp_down, shadowOf(icon.drawable).createdFromResId)

        // the prompt's finger hint fails on its hidden animation names (PreSceneFragment.kt:41-42); then it goes on
        val executor = LottieTask.EXECUTOR
        // Running Lottie tasks on the calling thread makes their failure happen inside this idle
        // call, where runCatching absorbs it.
        LottieTask.EXECUTOR = Executor { it.run() }
        try {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
        } finally {
            // LottieTask.EXECUTOR is a static field, so it is restored here to keep it from
            // leaking into later tests.
            LottieTask.EXECUTOR = executor
        }
        // Advancing one second past the configured delay lets the delayed hand-on fire before
        // answers is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(popup.config.delaySeconds + 1L))

        assertEquals(listOf(false), answers)
        // the day is kept, so the tip looks the weather up once a day (its key is a hidden string)
        val today = Calendar.getInstance(Locale.CHINA).get(Calendar.DAY_OF_YEAR)
        assertEquals(today, MMKV.defaultMMKV().decodeInt("", -1))
    }
}
