/*
 * Builds the landing for scene 19. createSceneState decodes the texts and stores two special
 * values in the SceneItem: a count text ending in a random number from 10 to 20, and a card title
 * whose highlighted part is enlarged, coloured and bold. getHiddenIds adds this scene's own id to
 * the parent's hidden list. showLanding places a DefaultHeaderFragment in the landing container.
 * showWithCallback places an EnvelopeTestFragment that reports back through the given callback.
 */
package app.scenes.landing2

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cache.model.RankedItem
import app.cache.model.SceneItem
import app.crash.report.FragmentSwitcher
import cn.wpandroideb.lictsalloy.vs.R.drawable as Drawable
import app.scenes.landing.BaseScenesLanding
import app.scenes.landing.header.DefaultHeaderFragment
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import app.util.codec.StringDecoder

class EnvelopeTestLanding : BaseScenesLanding() {
    
    /**
     * JvmField exposes this as a plain Java field, with no getter or setter.
     */
    @JvmField
    var dataList: List<RankedItem>? = null
    
    /**
     * Appends 19 to whatever the parent returns without checking for it, so if the parent list
     * already holds 19 it will appear twice.
     */
    override fun getHiddenIds(): MutableList<Int> {
        return super.getHiddenIds().apply {
            addAll(mutableListOf(19))
        }
    }
    
    override fun createSceneState(): SceneItem {
        val title = Base64KeyDecoder.decode(byteArrayOf(), 224)
        val subTitle = StringDecoder.decode(byteArrayOf(), 198)
        val landingTitle = Base64KeyDecoder.decode(byteArrayOf(), 178)
        val landingSubHeader1Text = StringDecoder.decode(byteArrayOf(), 9)
        val landingSubHeader2Text = StringDecoder.decode(byteArrayOf(), 100)
        val cardHeaderString = StringDecoder.decode(byteArrayOf(), 185)
        
        // Text that carries a random number between 10 and 20
        val countText = SpanUtils.appendDecoded(
            byteArrayOf(), 241,
            StringBuilder()
                .append(Base64KeyDecoder.decode(byteArrayOf(), 30))
                .append((10..20).random())
        )
        
        val cardButtonText = StringDecoder.decode(byteArrayOf(), 183)
        
        val cardTitleText = StringDecoder.decode(byteArrayOf(), 251)
        
        // Part of the card title that gets highlighted
        val originalCardTitleText = Base64KeyDecoder.decode(byteArrayOf(), 114)
        
        // Spans are added only when the decoded colour is not transparent and the highlight text
        // occurs in the title; indexOf uses the first match, so a highlight of length 3 found at 5
        // covers characters 5 to 7.
        val cardTitle = SpannableString(cardTitleText).apply {
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 167))
            if (color != Color.TRANSPARENT) {
                val startIndex = cardTitleText.indexOf(originalCardTitleText)
                if (startIndex >= 0) {
                    // The true flag makes 30 a dip size; EXCLUSIVE_EXCLUSIVE keeps text typed at
                    // either edge outside all three spans.
                    setSpan(AbsoluteSizeSpan(
                        30,
                        true
                    ), startIndex, startIndex + originalCardTitleText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    SpanUtils.setColorSpan(
                        color,
                        this,
                        startIndex,
                        startIndex + originalCardTitleText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    SpanUtils.setStyleSpan(
                        Typeface.BOLD,
                        this,
                        startIndex,
                        startIndex + originalCardTitleText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        
        // Uses the same id 19 that getHiddenIds appends; the spannable title is passed by name as
        // hint.
        return SceneItem(
            19,
            title,
            subTitle,
            landingTitle,
            landingSubHeader1Text,
            landingSubHeader2Text,
            cardHeaderString,
            countText,
            cardButtonText,
            hint = cardTitle,
        )
    }
    override fun getGuideIconRes(): Int {
        return Drawable.ic_redpacket_function
    }

    override fun showLanding(
        activity: FragmentActivity,
        landContainer: ViewGroup,
        style: ScenesLandingStyle
    ) {
        val fragment = DefaultHeaderFragment()
        // Swaps the DefaultHeaderFragment into the landing container by id, with an empty tag.
        FragmentSwitcher.switchFragment(
            activity.supportFragmentManager,
            fragment,
            landContainer.id,
            ""
        )
    }
    
    override fun showWithCallback(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: ValueConsumer<Boolean>
    ) {
        val fragment = EnvelopeTestFragment()
        // The callback is set before the switch, so it is already present when the fragment is
        // added.
        fragment.completionCallback = callback
        FragmentSwitcher.switchFragment(activity.supportFragmentManager, fragment, container.id, "")
    }
    
}
