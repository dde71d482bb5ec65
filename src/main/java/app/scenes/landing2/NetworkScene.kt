/*
 * Defines a cache-clean scene whose state is a fixed SceneItem built from decoded strings, and
 * whose entry opens a single route and then records the scene as shown.
 */
package app.scenes.landing2

import android.content.Context
import app.network.throttle.Router
import app.cache.model.SceneItem
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as ObfuscationKeys

open class NetworkScene : QQCacheCleanScenes() {

    override fun createSceneState() = SceneItem(
        17,
        Base64KeyDecoder.decode(byteArrayOf(), 93),
        Base64KeyDecoder.decode(byteArrayOf(), 246),
        ObfuscationKeys.decode(byteArrayOf(), 16),
        "",
        ObfuscationKeys.decode(byteArrayOf(), 183),
        Base64KeyDecoder.decode(byteArrayOf(), 172),
        Base64KeyDecoder.decode(byteArrayOf(), 157),
        ObfuscationKeys.decode(byteArrayOf(), 111)
    )
    /**
     * Always returns true, and markShown runs right after openRoute without checking its outcome.
     */
    override fun enterScene(context: Context): Boolean {
        Router.openRoute(
            context,
            ObfuscationKeys.decode(byteArrayOf(), 101)
        )
        markShown()
        return true
    }

}
