/*
 * Describes a landing scene whose card text is fixed when the scene is created. createSceneState
 * decodes every string and styles one highlighted run inside the hint before packing everything
 * into a SceneItem of type 13. getSceneTypes extends the base list, and the guide icon is a fixed
 * drawable.
 */
package app.scenes.landing2

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import app.cache.model.SceneItem
import app.scenes.landing.BaseScenesLanding
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils
import com.vellafen.sceneslib.entity.SceneCategory
import app.util.codec.StringDecoder as ObfuscationKeys

class SavingScene : BaseScenesLanding() {

    /**
     * Appends 13, 2 and 1, in that order, after the base list; any duplicates already in the list
     * are kept.
     */
    override fun getSceneTypes(): MutableList<Int> = super.getSceneTypes().apply {
        addAll(listOf(13, 2, 1))
    }

    override fun createSceneState(): SceneItem {
        val icon = Base64KeyDecoder.decode(byteArrayOf(), 228)
        val title = ObfuscationKeys.decode(byteArrayOf(), 43)
        val content = Base64KeyDecoder.decode(byteArrayOf(), 252)
        val actionText = ObfuscationKeys.decode(byteArrayOf(), 183)
        val tipTitle = ObfuscationKeys.decode(byteArrayOf(), 216)
        val tipContent = ObfuscationKeys.decode(byteArrayOf(), 4)
        val tipAction = ObfuscationKeys.decode(byteArrayOf(), 137)
        val category = SceneCategory.WIFI
        val hintText = Base64KeyDecoder.decode(byteArrayOf(), 238)
        val highlight = Base64KeyDecoder.decode(byteArrayOf(), 242)
        // Color.parseColor throws on text it cannot parse, so a bad decoded value aborts the whole
        // method.
        val color = Color.parseColor(Base64KeyDecoder.decode(byteArrayOf(), 254))
        val hint = SpannableString(hintText)
        // A parsed value of 0, which is fully transparent, leaves the hint unstyled. Styling also
        // needs highlight to occur in hintText, and only its first occurrence is marked.
        if (color != 0) {
            val start = hintText.indexOf(highlight)
            if (start >= 0) {
                hint.setSpan(AbsoluteSizeSpan(30, true), start, start + highlight.length, 33)
                SpanUtils.setForegroundColor(color, hint, start, start + highlight.length, 33)
                SpanUtils.setStyle(1, hint, start, start + highlight.length, 33)
            }
        }
        return SceneItem(
            13, icon, title, content, "", actionText, tipTitle, tipContent, tipAction,
            category = category, hint = hint
        )
    }


    override fun getGuideIconRes() = DrawableRes.ic_saving_function
}
