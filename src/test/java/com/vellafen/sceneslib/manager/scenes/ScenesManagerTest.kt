package com.vellafen.sceneslib.manager.scenes

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cache.model.TypedMessage
import android.content.Intent
import app.scenes.ScenesActivity
import app.scenes.anim.ui.ScenesAnimFragment
import app.scenes.landing.BaseScenesLanding
import app.scenes.landing.ui.ScenesLandingFragment
import app.cache.model.SceneItem
import app.screen.model.ValueConsumer
import android.view.ViewGroup
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScenesManagerTest {

    @Test
    fun startSceneStopsOnTheCataloguesHiddenColours() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = ScenesManager.getInstance()

        // Entering a scene picks the scenes to offer after it from the whole catalogue, which reads each
        // scene's texts; the first of them, the phone speed-up scene's used-storage colour, is a hidden string
        // (PhoneSpeedScenes.kt:58).
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) { manager.startScene(host, 27) }
        assertTrue(error.stackTrace.any { it.className.endsWith("PhoneSpeedScenes") && it.methodName == "createSceneState" })
        assertNull(shadowOf(host).nextStartedActivity)
        // a type the catalogue lacks starts nothing
        assertFalse(manager.startScene(host, 6))
    }

    @Test
    fun runnerPlaysTheSceneScreenUntilItsHiddenColour() {
        val intent = Intent()
        val controller = Robolectric.buildActivity(ScenesActivity::class.java, intent)
        intent.putExtra("", TypedMessage(27, listOf(), "", "", ""))
        // The scene screen's tip colour is a hidden string: Color.parseColor("") stops it (ScenesAnimFragment.kt:37).
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            controller.setup()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(error.stackTrace.any { it.className.endsWith("ScenesAnimFragment") && it.methodName == "initView" })
        val activity = controller.get()
        val scene = activity.supportFragmentManager.findFragmentById(R.id.scene_container)
        assertTrue(scene is ScenesAnimFragment)
        // back is blocked while the scene runs
        assertTrue(activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    @Test
    fun runnerGoesOnOnceWhenTheSceneScreenCannotPlay() {
        val manager = ScenesManager.getInstance()
        val scene27 = manager.getScene(27)!!
        // a scene whose screen reports at once that it cannot go on
        manager.addScenes(27, object : BaseScenesLanding() {
            override fun createSceneState() = SceneItem(27, "", "", "", "", "", "", "")
            override fun showWithCallback(activity: FragmentActivity, group: ViewGroup, callback: ValueConsumer<Boolean>) =
                callback.accept(false)
        })
        try {
            val controller = Robolectric.buildActivity(ScenesActivity::class.java, Intent().putExtra("", TypedMessage(27, listOf(), "", "", "")))
            // the runner goes on to the result page, which stops on the catalogue's hidden colours (CoolingFunction.kt:38)
            val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
                controller.setup()
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(error.stackTrace.any { it.methodName == "showLanding" })
            assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.container_layout) is ScenesLandingFragment)
        } finally {
            manager.addScenes(27, scene27)
        }
    }
}
