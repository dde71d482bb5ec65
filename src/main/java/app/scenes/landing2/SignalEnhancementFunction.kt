/*
 * Supplies BaseScenesLanding with a scene that adds id 4 to the hidden ids. It builds a SceneItem
 * with id 9 and the WIFI category from decoded texts, and a dialog config with a single IntPair
 * range. showWithCallback places SignalBoostFragment, which carries the callback, into the host
 * container. The class is open, so subclasses may override these hooks.
 */
package app.scenes.landing2

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import app.scenes.landing.BaseScenesLanding
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.SceneItem
import app.crash.report.FragmentSwitcher
import app.scenes.signalboost.SignalBoostFragment
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import app.util.codec.StringDecoder

open class SignalEnhancementFunction : BaseScenesLanding() {
    override fun getHiddenIds(): MutableList<Int> {
        // Appends 4 to whatever mutable list the base class returns.
        return super.getHiddenIds().apply {
            addAll(listOf(4))
        }
    }

    override fun createSceneState(): SceneItem {

        // Unlike the cooling scene, hint here is plain decoded text with no tag styling, and
        // category is passed by name.
        return SceneItem(
            9,
            StringDecoder.decode(byteArrayOf(), 250),
            StringDecoder.decode(byteArrayOf(), 185),
            StringDecoder.decode(byteArrayOf(), 14),
            Base64KeyDecoder.decode(byteArrayOf(), 154),
            Base64KeyDecoder.decode(byteArrayOf(), 2),
            Base64KeyDecoder.decode(byteArrayOf(), 151),
            Base64KeyDecoder.decode(byteArrayOf(), 83),
            StringDecoder.decode(byteArrayOf(), 123),
            category = SceneCategory.WIFI,
            hint = StringDecoder.decode(byteArrayOf(), 44)
        )
    }

    override fun createDialogConfig(): EndpointSet {
        // Only the range 0..27 is given, and the last argument is null where the cooling scene
        // passes a second range.
        return EndpointSet(
            "",
            Base64KeyDecoder.decode(byteArrayOf(), 50),
            null,
            IntPair(0, 27),
            null
        )
    }

    override fun getGuideIconRes(): Int {
        return DrawableRes.ic_signalenhancement_function
    }

    override fun showWithCallback(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: ValueConsumer<Boolean>
    ) {
        // The fragment receives the callback before FragmentSwitcher places it into the container
        // whose id is group.id.
        val fragment = SignalBoostFragment.of(callback)
        FragmentSwitcher.switchFragment(activity.supportFragmentManager, fragment, group.id, "")
    }
}
