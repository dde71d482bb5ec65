package app.scenes.landing2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BasicLandingStyleTest {

    @Test
    fun scene29OpensTheRomsAutoStartSettings() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val scene = ScenesManager.getInstance().getScene(29)
        assertTrue(scene is BasicLandingStyle)

        // entering scene 29 opens the ROM's auto-start settings page (this host is no vendor ROM: Android's
        // own opener, whose action is a hidden string) and marks the scene shown
        assertTrue(ScenesManager.getInstance().startScene(host, 29))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, started.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP)
        assertTrue(scene!!.getSceneState().lastShownTime > 0)
    }
}
