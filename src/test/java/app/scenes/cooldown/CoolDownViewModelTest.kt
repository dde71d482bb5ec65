/*
 * Makes two checks on the cool-down scene. The first drives the countdown through the scenes view
 * model, lets time pass on the main looper, and records each progress value the cool-down view
 * model emits. The second launches the scenes activity for scene 2 and expects its setup to throw
 * from the fragment's initView after the fragment is already in its container.
 */
package app.scenes.cooldown

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.model.TypedMessage
import app.scenes.ScenesActivity
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.screen.model.TriConsumer
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoolDownViewModelTest {

    @Test
    fun countdownLowersTheTemperatureStepByStep() {
        // the cool-down screen's running phase, as CoolDownFragment.onRunningAnimation runs it
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Both view models come from the same activity-scoped provider, so the countdown started
        // on the scenes view model updates this cool-down instance.
        val coolDown = ViewModelProvider(activity, ViewModelFactory())[CoolDownViewModel::class.java]
        val scenes = ViewModelProvider(activity, ScenesViewModelFactory())[ScenesViewModel::class.java]
        val start = coolDown.progress.value!!
        val shown = ArrayList<Int>()
        coolDown.progress.observe(activity) { shown.add(it) }

        scenes.startCountDown(coolDown.getTaskData(), TriConsumer { _, _, _ -> })
        // Advancing 2.2 seconds of looper time gives the three reductions that the assertion below
        // expects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200))

        assertEquals(true, start in 24..48)
        // Each step is a fixed share of the start value, truncated toward zero. For example, a
        // start of 40 gives 40, 38, 36 and 34.
        assertEquals(listOf(start, (start * 0.95f).toInt(), (start * 0.90f).toInt(), (start * 0.85f).toInt()), shown)
    }

    @Test
    fun runnerShowsTheCoolDownUntilItsHiddenTipColour() {
        // The first TypedMessage argument selects the scene, and 2 makes the runner place the
        // cool-down fragment.
        val intent = Intent().putExtra("", TypedMessage(2, listOf(), "", "", ""))
        val controller = Robolectric.buildActivity(ScenesActivity::class.java, intent)
        // scene 2's screen colours its tip with a hidden string: Color.parseColor("") stops it (CoolDownFragment.kt:59)
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            controller.setup()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(error.stackTrace.any { it.className.endsWith("CoolDownFragment") && it.methodName == "initView" })
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.scene_container) is CoolDownFragment)
    }
}
