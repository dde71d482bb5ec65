/*
 * Defines the entry point for scene 20. createSceneState packs the id and eight decoded strings
 * into a SceneItem. enterScene calls markShown, then navigates through ARouter to a decoded route
 * and reports success as a boolean. The class also supplies the guide icon and asks for
 * permission.
 */
package app.scenes.landing2

import android.content.Context
import app.cache.model.SceneItem
import cn.wpandroideb.lictsalloy.vs.R.drawable as Drawable
import app.scenes.landing.BaseScenesLanding
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.util.codec.StringDecoder

open class EnvelopeTestEntry : BaseScenesLanding() {
    /**
     * Positional order matters: the id 20 comes first, then the eight decoded texts in the order
     * SceneItem's constructor takes them.
     */
    override fun createSceneState(): SceneItem {
        return SceneItem(
            20,
            StringDecoder.decode(byteArrayOf(), 98),
            StringDecoder.decode(byteArrayOf(), 237),
            StringDecoder.decode(byteArrayOf(), 218),
            Base64KeyDecoder.decode(byteArrayOf(), 167),
            Base64KeyDecoder.decode(byteArrayOf(), 176),
            StringDecoder.decode(byteArrayOf(), 31),
            Base64KeyDecoder.decode(byteArrayOf(), 10),
            StringDecoder.decode(byteArrayOf(), 43)
        )
    }
    
    /**
     * markShown runs before routing, so it has already run even when building or navigating then
     * throws; any Exception gives false, otherwise true.
     */
    override fun enterScene(activity: Context): Boolean {
        return try {
            markShown()
            ARouter.getInstance().build(
                StringDecoder.decode(byteArrayOf(), 34)
            ).navigation()
            true
        } catch (e: Exception) {
            false
        }
    }
    override fun getGuideIconRes(): Int {
        return Drawable.scenes_app_manager_icon
    }

    override fun shouldRequestPermission(): Boolean {
        // Constant, so every caller of this entry is told a permission request is wanted.
        return true
    }
}
