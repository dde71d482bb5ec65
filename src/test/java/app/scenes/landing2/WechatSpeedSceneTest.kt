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
class WechatSpeedSceneTest {

    @Test
    fun runnerScansWechatsCacheAndTheSceneSkipsItselfWithoutWechat() {
        val scene = ScenesManager.getInstance().getScene(3) as WechatSpeedScene
        scene.skipped = false
        // the runner's model takes the scene (as ScenesActivity hands it its intent's scene) and starts its scan
        ScenesViewModelFactory().create(ScenesViewModel::class.java).setSceneInfo(TypedMessage(3, null, "", "", ""))
        val deadline = System.currentTimeMillis() + 5000
        while (!scene.skipped && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // WeChat isn't installed here, so the scene drops out of the offers; its result line then stops on
        // its hidden highlight colour (WechatSpeedScene.kt:47), so no line is set
        assertTrue(scene.skipped)
        assertNull(scene.sceneState.hint)
    }
}
