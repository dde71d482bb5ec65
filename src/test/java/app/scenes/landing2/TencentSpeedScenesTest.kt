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

/** The WeChat (3) and QQ (7) cache-clean scenes, each its own class with its own scan. */
@RunWith(RobolectricTestRunner::class)
class TencentSpeedScenesTest {

    /** The runner's model takes the scene (as ScenesActivity hands it its intent's scene) and starts its scan. */
    private fun runScene(id: Int, skipped: () -> Boolean) {
        ScenesViewModelFactory().create(ScenesViewModel::class.java).setSceneInfo(TypedMessage(id, null, "", "", ""))
        val deadline = System.currentTimeMillis() + 5000
        while (!skipped() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // Neither app is installed here, so each scene drops out of the offers; its result line then stops on
    // its hidden highlight colour (WechatSpeedScene.kt:47, QQSpeedScene.kt:58), so no line is set.

    @Test
    fun runnerScansWechatsCacheAndTheSceneSkipsItselfWithoutWechat() {
        val scene = ScenesManager.getInstance().getScene(3) as WechatSpeedScene
        scene.skipped = false
        runScene(3) { scene.skipped }
        assertTrue(scene.skipped)
        assertNull(scene.sceneState.hint)
    }

    @Test
    fun runnerScansQQsCacheAndTheSceneSkipsItselfWithoutQQ() {
        val scene = ScenesManager.getInstance().getScene(7) as QQSpeedScene
        scene.skipped = false
        runScene(7) { scene.skipped }
        assertTrue(scene.skipped)
        assertNull(scene.sceneState.hint)
    }
}
