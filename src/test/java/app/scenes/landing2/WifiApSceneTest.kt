/*
 * Checks that scene 15 is a WifiApScene, and that ScenesActivity, started with a TypedMessage for
 * scene 15, puts a WifiApFragment in its scene container. That fragment's initView then throws
 * while it parses its tip colour.
 */
package app.scenes.landing2

import android.os.Looper
import android.content.Intent
import app.cache.model.TypedMessage
import app.scenes.ScenesActivity
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiApSceneTest {

    @Test
    fun scene15OpensTheHotspotShareUntilItsHiddenTipColour() {
        assertTrue(ScenesManager.getInstance().getScene(15) is WifiApScene)

        // the runner for scene 15 (startScene's page list stops first, at PhoneSpeedScenes.kt:58) shows the hotspot share screen
        val intent = Intent().putExtra("", TypedMessage(15, listOf(), "", "", ""))
        // buildActivity only creates the controller, so nothing runs until setup() inside
        // assertThrows, where the exception can be caught.
        val controller = Robolectric.buildActivity(ScenesActivity::class.java, intent)
        // its tip colour is a hidden string: Color.parseColor("") stops it (WifiApFragment.kt:72)
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            // setup() drives create, start and resume, and initView throws during it. Idling runs
            // anything the start posted to the main looper.
            controller.setup()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Matching on WifiApFragment.initView ties the exception to that screen, so a
        // StringIndexOutOfBoundsException from elsewhere in startup fails the test.
        assertTrue(error.stackTrace.any { it.className.endsWith("WifiApFragment") && it.methodName == "initView" })
        // The fragment is still in the container after the exception, so the lookup finds it.
        val scene = controller.get().supportFragmentManager.findFragmentById(R.id.scene_container)
        assertTrue(scene is WifiApFragment)
    }
}
