/*
 * Provides a landing style that branches on the ScenesManager new-user flag. For new users,
 * loadSceneIds, showLanding and showSceneFragment replace the base behaviour; returning users
 * mostly fall through to BaseScenesLanding. createSceneState builds scene 12, the same id added to
 * the hidden ids. It holds a styled highlight span and a parameter that carries a random number.
 * showWithCallback always shows the network test fragment, whatever the user flag.
 */
package app.scenes.landing2

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.SceneItem
import app.crash.report.FragmentSwitcher
import app.landing.ui.LandingReportFragment
import app.networktest.NetworkTestFragment
import app.scenes.landing.BaseScenesLanding
import app.scenes.landing.header.LandingHeaderReportFragment
import app.screen.model.ValueConsumer
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.CollectionUtils
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random
import app.util.codec.StringDecoder

class VelocityLandingStyle : BaseScenesLanding() {

    override fun getHiddenIds(): MutableList<Int> {
        return super.getHiddenIds().apply {
            addAll(listOf(12))
        }
    }

    /**
     * New users get at most one id: take(1) keeps the first of the shuffled pending ids, and an
     * empty pending list yields an empty result.
     */
    override fun loadSceneIds(): List<Int> {
        return if (ScenesManager.inst().isNewUser()) {
            CollectionUtils.shuffled(getPendingSceneIds()).take(1)
        } else {
            super.loadSceneIds()
        }
    }

    /**
     * New users see the header report fragment in the container with rootView's id instead of the
     * base landing.
     */
    override fun showLanding(activity: FragmentActivity, rootView: ViewGroup, styleInfo: ScenesLandingStyle) {
        if (ScenesManager.inst().isNewUser()) {
            FragmentSwitcher.switchFragment(
                activity.supportFragmentManager,
                LandingHeaderReportFragment(),
                rootView.id,
                ""
            )
        } else {
            super.showLanding(activity, rootView, styleInfo)
        }
    }

    override fun createSceneState(): SceneItem {
        val title = StringDecryptorRoot.decrypt(byteArrayOf(), 6)
        val anim = StringDecryptorRoot.decrypt(byteArrayOf(), 207)
        val button = StringDecryptorRoot.decrypt(byteArrayOf(), 167)
        val font = StringDecoder.decode(byteArrayOf(), 231)
        val animUrl = StringDecryptorRoot.decrypt(byteArrayOf(), 12)
        val checkUrl = StringDecoder.decode(byteArrayOf(), 202)
        // The builder holds a decoded prefix followed by a random int from the closed range
        // 10..20, for example 14. appendDecrypted then derives param from it.
        val builder = StringBuilder()
            .append(StringDecryptorRoot.decrypt(byteArrayOf(), 216))
            .append((10..20).random(Random))
        val param = SpanUtils.appendDecrypted(byteArrayOf(), 123, builder)
        val type = StringDecryptorRoot.decrypt(byteArrayOf(), 2)
        val mainText = StringDecoder.decode(byteArrayOf(), 35)
        val highlight = StringDecryptorRoot.decrypt(byteArrayOf(), 254)
        // Color.parseColor throws on a string it cannot parse, so a bad value fails the whole
        // method.
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 208))
        val spannable = SpannableString(mainText)
        // Enlarge, colour and embolden the highlighted phrase inside the main text
        if (highlightColor != 0) {
            val start = mainText.indexOf(highlight)
            if (start >= 0) {
                // end is exclusive: a 5-char highlight at start 8 covers indices 8 to 12, with end
                // 13.
                val end = highlight.length + start
                // The true flag makes 30 a dip size rather than pixels.
                spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanUtils.setForegroundColor(highlightColor, spannable, start, highlight.length + start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanUtils.setStyle(1, spannable, start, highlight.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The styled spannable goes in the named lineText argument; the plain strings fill the
        // positional fields.
        return SceneItem(
            12, title, anim, button, font, animUrl, checkUrl,
            param, type, lineText = spannable
        )
    }

    /**
     * The three IntPair ranges are back-to-back, each starting where the previous ends: 0–33,
     * 33–52, 52–69.
     */
    override fun createDialogConfig(): EndpointSet {
        return EndpointSet(
            "",
            StringDecoder.decode(byteArrayOf(), 150),
            IntPair(0, 33),
            IntPair(33, 52),
            IntPair(52, 69),
        )
    }

    /**
     * This pairing is the reverse of showLanding: new users get LandingReportFragment, and others
     * get the header fragment.
     */
    override fun showSceneFragment(activity: FragmentActivity, rootView: ViewGroup, styleInfo: ScenesLandingStyle) {
        if (ScenesManager.inst().isNewUser()) {
            FragmentSwitcher.switchFragment(
                activity.supportFragmentManager,
                LandingReportFragment(),
                rootView.id,
                ""
            )
        } else {
            FragmentSwitcher.switchFragment(
                activity.supportFragmentManager,
                LandingHeaderReportFragment(),
                rootView.id,
                ""
            )
        }
    }

    override fun getGuideIconRes(): Int {
        return app.cache.DrawableRes.ic_velocity_function
    }

    override fun showWithCallback(activity: FragmentActivity, rootView: ViewGroup, callback: ValueConsumer<Boolean>) {
        // The callback is assigned before the switch, so it is already set on the fragment when
        // the fragment is handed over.
        val fragment = NetworkTestFragment().apply {
            this.callback = callback
        }
        FragmentSwitcher.switchFragment(
            activity.supportFragmentManager,
            fragment,
            rootView.id,
            ""
        )
    }

}
