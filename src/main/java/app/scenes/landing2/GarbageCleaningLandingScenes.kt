/*
 * Sets up a cleaning scene landing on top of BaseScenesLanding, switching behaviour on
 * ScenesManager's simple-mode flag. In simple mode, the scene list is cut to the first recommended
 * id, and the landing body and header are replaced with one-key fragments. Otherwise each of these
 * steps defers to the base class. It also supplies the scene item, the dialog config, the guide
 * icon and a callback-driven junk fragment, which FragmentSwitcher places by the given container's
 * id.
 */
package app.scenes.landing2

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.SceneItem
import app.crash.report.FragmentSwitcher
import app.junk.ui.JunkSceneFragment
import app.landing.ui.LandingOneKeyCleanFragment
import app.scenes.R
import app.scenes.landing.BaseScenesLanding
import app.scenes.landing.header.LandingHeaderOneKeyFragment
import app.scenes.recommend.SceneRecommender
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextCipher
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class GarbageCleaningLandingScenes : BaseScenesLanding() {

    override fun getHiddenIds(): MutableList<Int> {
        val result = super.getHiddenIds()
        // Appends four ids to the base class's list without filtering, so an id already present
        // ends up listed twice.
        result.addAll(listOf(10, 1, 8, 16))
        return result
    }

    override fun loadSceneIds(): List<Int> {
        return if (ScenesManager.getInstance()
                .isSimpleMode()
        ) {
            // take(1) keeps at most the first recommended id, so an empty recommendation gives an
            // empty list rather than falling back to the base ids.
            SceneRecommender.getRecommendIds(getScenesType()).take(1)
        } else {
            super.loadSceneIds()
        }
    }

    override fun showLanding(
        activity: FragmentActivity,
        container: ViewGroup,
        landing: ScenesLandingStyle
    ) {
        if (ScenesManager.getInstance().isSimpleMode()) {
            FragmentSwitcher.switchFragment(
                activity.supportFragmentManager,
                LandingOneKeyCleanFragment(),
                container.id,
                ""
            )
        } else {
            super.showLanding(activity, container, landing)
        }
    }

    override fun createSceneState(): SceneItem {
        // Id 10 here is also one of the ids added to the hidden list above.
        return SceneItem(
            10,
            TextCipher.decrypt(byteArrayOf(), 245),
            StringDecoder.decode(byteArrayOf(), 136),
            StringDecoder.decode(byteArrayOf(), 36),
            "",
            TextCipher.decrypt(byteArrayOf(), 83),
            StringDecoder.decode(byteArrayOf(), 82),
            "",
            tag = StringDecoder.decode(byteArrayOf(), 49)
        )
    }

    override fun createDialogConfig(): EndpointSet {
        // The two ranges meet at 65, which ends the first pair and starts the second.
        return EndpointSet(
            "", StringDecoder.decode(byteArrayOf(), 66), null,
            IntPair(0, 65), IntPair(65, 92)
        )
    }

    override fun showSceneFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        landing: ScenesLandingStyle
    ) {
        // The mode is read again rather than cached, so if it changes between showLanding and this
        // call, body and header come from different modes.
        if (ScenesManager.getInstance().isSimpleMode()
        ) {
            FragmentSwitcher.switchFragment(
                activity.supportFragmentManager,
                LandingHeaderOneKeyFragment(),
                container.id,
                ""
            )
        } else {
            super.showSceneFragment(activity, container, landing)
        }
    }


    override fun getGuideIconRes(): Int = R.drawable.ic_garbagecleaning_function


    override fun shouldRequestPermission(): Boolean = false

    override fun showWithCallback(
        activity: FragmentActivity,
        container: ViewGroup,
        resultCallback: ValueConsumer<Boolean>
    ) {
        // The callback is handed straight to the fragment, and this path ignores simple mode.
        val fragment = JunkSceneFragment.Companion.newInstance(resultCallback)
        FragmentSwitcher.switchFragment(
            activity.supportFragmentManager,
            fragment,
            container.id,
            ""
        )
    }
}
