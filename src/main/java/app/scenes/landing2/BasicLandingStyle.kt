/*
 * Sets up an open landing style whose scene item has id 29 and is filled from decoded strings. On
 * entering, it runs the cache delegate's check against the context, logs that result under a
 * decoded tag, marks the scene shown and reports success.
 */
package app.scenes.landing2

import android.content.Context
import app.cache.model.SceneItem
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder

open class BasicLandingStyle : app.scenes.landing.BaseScenesLanding() {
    override fun createSceneState(): SceneItem {
        return SceneItem(
            29, StringDecoder.decode(byteArrayOf(), 165), StringDecryptorRoot.decrypt(byteArrayOf(), 130),
            StringDecoder.decode(byteArrayOf(), 64), "", "", "", "",
            StringDecoder.decode(byteArrayOf(), 237)
        )
    }

    override fun enterScene(context: Context): Boolean {
        val selectScene = app.cache.loader.CacheFactory.create().getDelegate().check(context)
        val tag = StringDecoder.decode(byteArrayOf(), 35)
        // Logs the check result under the decoded tag
        SpanUtils.appendAndLog(byteArrayOf(), 173, StringBuilder(), selectScene, tag)
        // The scene is marked shown whatever the check returned, and enterScene returns true on
        // every path.
        markShown()
        return true
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept
            StringDecoder.decode(byteArrayOf(), 226)
        }
    }
}
