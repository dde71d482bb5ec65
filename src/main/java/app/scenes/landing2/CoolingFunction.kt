/*
 * Supplies BaseScenesLanding with the content and behaviour of one landing scene. It adds ids 2
 * and 13 to the hidden ids. It builds a SceneItem with id 2 from decoded texts, plus a hint styled
 * with a tag text and color. It also gives a dialog config with two adjacent IntPair ranges and a
 * guide icon drawable. showWithCallback shows CoolDownFragment, carrying the caller's callback,
 * inside the given container.
 */
package app.scenes.landing2

import android.graphics.Color
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import app.scenes.landing.BaseScenesLanding
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.SceneItem
import app.crash.report.FragmentSwitcher
import app.scenes.cooldown.CoolDownFragment
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

class CoolingFunction : BaseScenesLanding() {
    override fun getHiddenIds(): MutableList<Int> {
        // The list that super returns is changed in place by apply, and nothing removes ids that
        // the base list already holds.
        return super.getHiddenIds().apply {
            addAll(listOf(2, 13))
        }
    }

    override fun createSceneState(): SceneItem {
        // Base64KeyDecoder is only an import alias of StringDecoder, so every text in this method
        // goes through the same decode call, each with its own integer argument.
        val title = Base64KeyDecoder.decode(byteArrayOf(), 42)
        val subTitle = Base64KeyDecoder.decode(byteArrayOf(), 73)
        val btnText = StringDecoder.decode(byteArrayOf(), 135)
        val dialogTitle = StringDecoder.decode(byteArrayOf(), 62)
        val dialogSubTitle = Base64KeyDecoder.decode(byteArrayOf(), 14)
        val dialogOpenButtonText = Base64KeyDecoder.decode(byteArrayOf(), 174)
        val dialogOpenAppText = Base64KeyDecoder.decode(byteArrayOf(), 159)
        val dialogNotOpenAppText = Base64KeyDecoder.decode(byteArrayOf(), 94)
        val dialogContent = StringDecoder.decode(byteArrayOf(), 120)
        val tagText = Base64KeyDecoder.decode(byteArrayOf(), 93)


        // Color.parseColor throws IllegalArgumentException if the decoded text is not a color
        // string it recognises, and that aborts scene creation.
        @ColorInt val colorTag = Color.parseColor(StringDecoder.decode(byteArrayOf(), 109))
        // The first nine fields are filled by position, and only hint is passed by name.
        return SceneItem(
            2,
            title,
            subTitle,
            btnText,
            dialogTitle,
            dialogSubTitle,
            dialogOpenButtonText,
            dialogOpenAppText,
            dialogNotOpenAppText,
            hint = dialogContent.withTagText(tagText,colorTag)
        )
    }

    override fun createDialogConfig(): EndpointSet {
        // The two ranges meet at 66, so the second range starts where the first one ends.
        return EndpointSet(
            "",
            StringDecoder.decode(byteArrayOf(), 123),
            null,
            IntPair(0, 66),
            IntPair(66, 92)
        )
    }

    override fun getGuideIconRes(): Int {
        return DrawableRes.ic_cooling_function
    }

    override fun showWithCallback(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: ValueConsumer<Boolean>
    ) {

        // The callback travels with the fragment, which is placed into the container whose view id
        // is group.id, with an empty tag.
        val fragment = CoolDownFragment.of(callback)
        FragmentSwitcher.switchFragment(activity.supportFragmentManager, fragment, group.id, "")
    }

}
