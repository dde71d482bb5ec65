package app.envelope

import android.content.Intent
import android.os.Looper
import app.cache.model.TypedMessage
import app.scenes.anim.ui.ScenesAnimFragment
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing2.EnvelopeTestEntry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnvelopeActivityTest {

    @Test
    fun envelopeRunnerPlaysTheEnvelopeSceneFirstAndStopsOnItsHiddenTipColour() {
        // the envelope goes in under its hidden key (""); type 20 is the envelope scene
        val intent = Intent(RuntimeEnvironment.getApplication(), EnvelopeActivity::class.java)
            .putExtra("", TypedMessage(20, null, null, null, null))
        val controller = Robolectric.buildActivity(EnvelopeActivity::class.java, intent)
        val stop = runCatching { controller.setup(); shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        val activity = controller.get()
        val model = activity.sharedViewModel as ScenesViewModel
        assertTrue(model.envelopeAdapter() is EnvelopeTestEntry)
        // its first step shows the scene's animation page in the runner's frame
        val page = activity.supportFragmentManager.fragments.single()
        assertTrue(page is ScenesAnimFragment)
        // the scene's animation page tints its tip with a hidden colour: Color.parseColor("") stops the runner there
        assertTrue(stop.toString(), stop is StringIndexOutOfBoundsException)
        assertTrue(stop!!.stackTrace.any { it.className == ScenesAnimFragment::class.java.name })
    }
}
