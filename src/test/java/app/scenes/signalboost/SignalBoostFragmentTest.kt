/*
 * Covers two paths of the signal-boost scene. ScenesActivity built for scene 9 puts a
 * SignalBoostFragment in its container, whose initView then throws on a colour. The view model's
 * check, launched directly, raises progress to 99 and holds its result until adLoaded is set.
 */
package app.scenes.signalboost

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.model.TypedMessage
import app.scenes.ScenesActivity
import app.screen.model.ValueConsumer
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
class SignalBoostFragmentTest {

    @Test
    fun runnerShowsTheSignalBoostUntilItsHiddenTipColour() {
        val intent = Intent()
        val controller = Robolectric.buildActivity(ScenesActivity::class.java, intent)
        // The scene's TypedMessage goes under the empty extra key before setup() creates the
        // activity.
        intent.putExtra("", TypedMessage(9, listOf(), "", "", ""))
        // The boost's tip colour is a hidden string: Color.parseColor("") stops it (SignalBoostFragment.kt:83).
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            controller.setup()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The stack check pins the exception to SignalBoostFragment.initView rather than to other
        // startup code.
        assertTrue(error.stackTrace.any { it.className.endsWith("SignalBoostFragment") && it.methodName == "initView" })
        val scene = controller.get().supportFragmentManager.findFragmentById(R.id.scene_container)
        assertTrue(scene is SignalBoostFragment)
    }

    @Test
    fun theCheckClimbsTo99AndReportsOnceTheAdIsIn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, SignalBoostViewModelFactory())[SignalBoostViewModel::class.java]
        var result: Boolean? = null
        // The launched job is kept in loadJob. StartCheckLambda receives the model and the
        // callback that records the result.
        model.loadJob = model.launchCheck(StartCheckLambda(model, ValueConsumer { result = it }))

        // the scan is asked, then the check waits for the ad (at most 8 s from its start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After two seconds, progress sits at 99 and no result has come, because adLoaded is still
        // false.
        assertEquals(null, result)
        assertEquals(99F, model.progress.value)
        // Once adLoaded is set, the waiting check ends well inside its 8 s limit, and 200 ms of
        // looper time is enough for it to report true.
        model.adLoaded = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(true, result)
    }

    /**
     * Passes this view model and the suspend block straight to the shared launchTask helper and
     * returns what it returns.
     */
    private fun SignalBoostViewModel.launchCheck(check: suspend () -> Unit) = app.base.util.scope.launchTask(this, check)
}
