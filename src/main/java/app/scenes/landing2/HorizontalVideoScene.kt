/*
 * Defines a Wi-Fi category scene on top of ShortVideoCleanScenes by supplying its scene item,
 * extra hidden ids and guide icon. The item's text fields come from StringDecoder, which is
 * imported under two names for the same object.
 */
package app.scenes.landing2

import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import app.cache.model.SceneItem
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory

class HorizontalVideoScene : ShortVideoCleanScenes() {
    override fun getHiddenIds(): MutableList<Int> {
        // The parent's list is extended, not replaced, and ids it already holds are added again.
        return super.getHiddenIds().apply { addAll(listOf(5, 1, 10, 16)) }
    }

    /**
     * The scene id 5 is also one of the ids added to the hidden list above.
     */
    override fun createSceneState(): SceneItem = SceneItem(
        5,
        StringDecoder.decode(byteArrayOf(), 241),
        StringCipher.decode(byteArrayOf(), 65),
        StringCipher.decode(byteArrayOf(), 25),
        "",
        StringDecoder.decode(byteArrayOf(), 126),
        StringCipher.decode(byteArrayOf(), 31),
        StringDecoder.decode(byteArrayOf(), 178),
        StringCipher.decode(byteArrayOf(), 254),
        category = SceneCategory.WIFI,
        hint = StringDecoder.decode(byteArrayOf(), 112),
    )

    override fun getGuideIconRes(): Int = DrawableRes.ic_hortvideo_function
}
