/*
 * Supplies the WIFI-category scene card for the landing screen by overriding the hooks of
 * BaseScenesLanding. It adds its own id to the hidden-id list and builds a SceneItem with the same
 * id from decoded strings, plus a hint whose highlighted phrase is styled. It also supplies a
 * dialog configuration and a guide icon. Its two display hooks load network-check fragments into
 * the caller's container through FragmentSwitcher.
 */
package app.scenes.landing2

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.SceneItem
import app.util.codec.StringDecoder
import app.crash.report.FragmentSwitcher
import app.landing.networkcheck.header.NetworkCheckFragment
import app.landing.networkcheck.header.NetworkCheckHeaderFragment
import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import app.scenes.landing.BaseScenesLanding
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as TextDecoder
import app.util.text.SpanUtils.setColorSpan
import app.util.text.SpanUtils.setStyleSpan
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.entity.ScenesLandingStyle

class WifiSceneCard : BaseScenesLanding() {

    /**
     * Appends 14 to the base list, the same id createSceneState gives its SceneItem; addAll does
     * not check for an existing 14.
     */
    override fun getHiddenIds(): MutableList<Int> {
        return super.getHiddenIds().apply {
            addAll(mutableListOf(14))
        }
    }

    override fun createSceneState(): SceneItem {
        val id = 14
        val pic = StringDecoder.decode(byteArrayOf(), 142)
        val scanText = StringDecoder.decode(byteArrayOf(), 69)
        val scanTipText = TextDecoder.decode(byteArrayOf(), 16)
        val desc = TextDecoder.decode(byteArrayOf(), 158)
        val inWhiteListWarnDesc = StringDecoder.decode(byteArrayOf(), 245)
        val title = StringDecoder.decode(byteArrayOf(), 237)
        val buttonText = StringDecoder.decode(byteArrayOf(), 190)
        val accentColor = StringDecoder.decode(byteArrayOf(), 153)

        // 构造goodItemText
        val content = TextDecoder.decode(byteArrayOf(), 192)
        val highlight = TextDecoder.decode(byteArrayOf(), 24)
        // Color.parseColor throws on an unparseable string, so the check below only skips styling
        // when the colour parses to 0 (fully transparent black).
        val highlightColor: Int = Color.parseColor(TextDecoder.decode(byteArrayOf(), 141))

        val goodItemText = SpannableString(content)
        if (highlightColor != 0) {
            // Only the first occurrence is styled; a missing phrase gives -1 and leaves the hint
            // as plain text. For example, content "abcXYZ" with highlight "XYZ" gives start 3 and
            // end 6.
            val start = content.indexOf(highlight)
            if (start >= 0) {
                // The second argument true makes 30 a dip size rather than pixels. All three spans
                // share one range and EXCLUSIVE_EXCLUSIVE flags, so text inserted at either edge
                // stays unstyled.
                goodItemText.setSpan(
                    AbsoluteSizeSpan(30, true),
                    start,
                    start + highlight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setColorSpan(
                    highlightColor,
                    goodItemText,
                    start,
                    start + highlight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setStyleSpan(
                    Typeface.BOLD,
                    goodItemText,
                    start,
                    start + highlight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return SceneItem(
            id, pic, scanText, scanTipText, desc,
            inWhiteListWarnDesc, title, buttonText,
            accentColor,
            category = SceneCategory.WIFI, hint = goodItemText
        )
    }

    override fun createDialogConfig(): EndpointSet {
        // The second range starts at 23, exactly where the first one ends.
        return EndpointSet(
            "",
            StringDecoder.decode(byteArrayOf(), 130),
            IntPair(0, 23),
            IntPair(23, 116),
            null
        )
    }

    override fun showSceneFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        style: ScenesLandingStyle
    ) {
        val fragment = NetworkCheckHeaderFragment()
        // The fragment goes into the caller's container, found by its view id, under an empty tag.
        FragmentSwitcher.switchFragment(activity.supportFragmentManager, fragment, container.id, "")
    }

    override fun getGuideIconRes(): Int {
        return DrawableRes.ic_prevent_function
    }

    override fun showWithCallback(
        activity: FragmentActivity,
        container: ViewGroup,
        consumer: ValueConsumer<Boolean>
    ) {
        // The consumer goes to the fragment so that it can pass a Boolean result back to the
        // caller.
        val fragment = NetworkCheckFragment.newInstance(consumer)
        FragmentSwitcher.switchFragment(activity.supportFragmentManager, fragment, container.id, "")
    }
}
