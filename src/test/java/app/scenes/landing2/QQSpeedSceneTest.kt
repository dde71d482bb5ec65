package app.scenes.landing2

import android.os.Looper
import app.cache.model.TypedMessage
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QQSpeedSceneTest {

    @Test
    fun runnerScansQQsCacheAndTheSceneSkipsItselfWithoutQQ() {
        val scene = ScenesManager.getInstance().getScene(7) as QQSpeedScene
        scene.skipped = false
        // the runner's model takes the scene (as ScenesActivity hands it its intent's scene) and starts its scan
        ScenesViewModelFactory().create(ScenesViewModel::class.java).setSceneInfo(TypedMessage(7, null, "", "", ""))
        val deadline = System.currentTimeMillis() + 5000
        while (!scene.skipped && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // QQ isn't installed here, so the scene drops out of the offers; its result line then stops on
        // its hidden highlight colour (QQSpeedScene.kt:58), so no line is set
        assertTrue(scene.skipped)
        assertNull(scene.sceneState.hint)
    }
}
