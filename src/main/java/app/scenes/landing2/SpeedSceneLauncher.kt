/*
 * Builds a landing scene whose state holds one value picked by the scenes manager's enabled flag,
 * and enters the scene by first getting storage access. With scoped storage it asks StorageAccess
 * using the scene key; otherwise it uses the base class permission request. On success, either
 * path navigates to a route through ARouter and then marks the scene shown.
 */
package app.scenes.landing2

import android.content.Context
import app.cache.model.SceneItem
import app.scenes.landing.BaseScenesLanding
import app.storage2.StorageAccess
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.util.codec.StringDecoder

open class SpeedSceneLauncher : BaseScenesLanding() {
    override fun createSceneState(): SceneItem {
        // The enabled check runs each time this state is built, so the chosen value reflects the
        // flag at that moment.
        return SceneItem(
            18,
            Base64KeyDecoder.decode(byteArrayOf(), 237),
            StringDecoder.decode(byteArrayOf(), 250),
            if (ScenesManager.getInstance().isEnabled()) {
                StringDecoder.decode(byteArrayOf(), 244)
            } else {
                Base64KeyDecoder.decode(byteArrayOf(), 84)
            },
            "",
            Base64KeyDecoder.decode(byteArrayOf(), 176),
            StringDecoder.decode(byteArrayOf(), 42),
            "",
            Base64KeyDecoder.decode(byteArrayOf(), 20),
        )
    }

    override fun enterScene(context: Context): Boolean {
        // Both branches are callback based: navigation and markShown happen only if the grant
        // succeeds, so a refusal leaves the scene unshown.
        if (StorageAccess.isScopedStorage()) {
            StorageAccess.request(context, getSceneState().sceneKey) { success ->
                if (success) {
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 67))
                        .navigation()
                    markShown()
                }
            }

        } else {
            requestPermission(context) { success ->
                if (success) {

                    ARouter.getInstance()
                        .build(Base64KeyDecoder.decode(byteArrayOf(), 149))
                        .navigation()
                    markShown()
                }
            }
        }
        // Returns true at once, without waiting for either callback.
        return true
        if (StorageAccess.hasPersistedAccess(context)) {
            ARouter.getInstance()
                .build(Base64KeyDecoder.decode(byteArrayOf(), 228))
                .navigation()

            markShown()
        } else {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 30))
                .withString(Base64KeyDecoder.decode(byteArrayOf(), 107), getSceneState().sceneKey)
                .navigation()
        }
        return true
    }
}
