/*
 * Configures a cleaner-category landing scene by overriding hooks of BaseScenesLanding.
 * createSceneState builds a SceneItem with id 23 from texts returned by StringDecoder, and its
 * hint is styled content. createExtraConfig supplies a titled group of three named actions, and
 * createDialogConfig supplies an EndpointSet. getHiddenIds adds the same id 23 to the base list,
 * and getGuideIconRes names the guide drawable.
 */
package app.scenes.landing2

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.cache.model.ActionGroup
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneItem
import app.scenes.R
import app.scenes.landing.BaseScenesLanding
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay

/**
 * 杀毒落地页
 */
class AntivirusScenes : BaseScenesLanding() {
    /**
     * Takes the base list and appends 23, the id given to the SceneItem below; if the base list
     * already holds 23, it ends up there twice.
     */
    override fun getHiddenIds(): MutableList<Int> {
        return super.getHiddenIds().apply {
            addAll(listOf(23))
        }
    }

    /**
     * Gathers the decoded texts, parses a colour and styles the content, then packs everything
     * into a SceneItem with id 23 and the CLEANER category.
     */
    override fun createSceneState(): SceneItem {
        val name = StringDecoder.decode(byteArrayOf(), 130)
        val title = StringDecoder.decode(byteArrayOf(), 11)
        val description = Base64KeyDecoder.decrypt(byteArrayOf(), 190)
        val pic = StringDecoder.decode(byteArrayOf(), 65)
        val summary = StringDecoder.decode(byteArrayOf(), 248)
        val promotionReason = Base64KeyDecoder.decrypt(byteArrayOf(), 107)
        val policyCode1 = Base64KeyDecoder.decrypt(byteArrayOf(), 214)
        val category = SceneCategory.CLEANER
        val content = Base64KeyDecoder.decrypt(byteArrayOf(), 179)
        val highlight = StringDecoder.decode(byteArrayOf(), 29)
        // Color.parseColor throws IllegalArgumentException when the decoded text is not a valid
        // colour string, so the method fails before any span is built.
        val highlightTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 253))

        // Enlarge, colour and bold the first occurrence of the highlighted text
        val sb = SpannableString(content).apply {
            // A parsed colour of 0, which is fully transparent black, skips all styling and leaves
            // the hint as plain content.
            if (highlightTextColor != 0) {
                // indexOf returns -1 when highlight is absent, so no span is set; for content
                // "abcXYZ" and highlight "XYZ", start is 3 and every span covers 3 up to 6.
                val start = content.indexOf(highlight)
                if (start >= 0) {
                    // Size 30 with dip set to true is measured in density-independent pixels, not
                    // raw pixels.
                    setSpan(
                        AbsoluteSizeSpan(30, true),
                        start,
                        start + highlight.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(highlightTextColor),
                        start,
                        start + highlight.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        start + highlight.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return SceneItem(
            23,
            name,
            title,
            description,
            "",
            pic,
            summary,
            promotionReason,
            policyCode1,
            category = category,
            hint = sb
        )
    }

    override fun createExtraConfig(): ActionGroup {
        val list = arrayListOf<NamedAction>()
        // Each action suspends for 700 ms and then returns true, so running all three in turn
        // takes about 2.1 s.
        list.add(NamedAction(Base64KeyDecoder.decrypt(byteArrayOf(), 88)) {
            delay(700L)
            true
        })
        list.add(NamedAction(Base64KeyDecoder.decrypt(byteArrayOf(), 13)) {
            delay(700L)
            true
        })
        list.add(NamedAction(Base64KeyDecoder.decrypt(byteArrayOf(), 129)) {
            delay(700L)
            true
        })
        return ActionGroup(
            title = Base64KeyDecoder.decrypt(byteArrayOf(), 53),
            subtitle = "",
            actions = list
        )
    }

    /**
     * The two IntPair ranges meet at 63: the first runs from 0 to 63 and the second from 63 to 93.
     */
    override fun createDialogConfig(): EndpointSet {
        return EndpointSet(
            "",
            StringDecoder.decode(byteArrayOf(), 170),
            null,
            IntPair(0, 63),
            IntPair(63, 93)
        )
    }

    /**
     * Returns the id of this module's guide icon drawable.
     */
    override fun getGuideIconRes(): Int {
        return R.drawable.ic_antivirus_function
    }
}
