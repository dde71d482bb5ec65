/*
 * Defines the hotspot landing scene with id 15 on top of BaseScenesLanding. Its overrides add the
 * scene's id to the hidden list, build the scene item and dialog settings from decoded strings,
 * and return a drawable for the guide icon. The landing view is always a HeaderFragment, whatever
 * style is given. showWithCallback hosts a WifiApFragment that reports its result through the
 * supplied callback.
 */
package app.scenes.landing2

import OOO0O00.oOOo00oO.o00Ooo0o
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.screen.model.ValueConsumer
import app.crash.report.FragmentSwitcher
import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import app.scenes.landing.BaseScenesLanding
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.SceneItem
import app.ui.scene.dialog.HeaderFragment
import app.util.codec.StringDecoder as StringDecryptorRoot
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment

class WifiApScene : BaseScenesLanding() {

    /**
     * Adds only 15, the same id that createSceneState gives this scene, on top of the inherited
     * ids.
     */
    override fun getHiddenIds(): MutableList<Int> {
        val list = super.getHiddenIds()
        list.addAll(
            mutableListOf(15)
        )
        return list
    }

    /**
     * The fifth and eighth positional arguments are empty literals. Every other text argument,
     * hint included, is decoded at call time, so each call decodes them again.
     */
    override fun createSceneState(): SceneItem {
        return SceneItem(
            15,
            StringDecryptorRoot.decrypt(
                byteArrayOf()
                , 26
            ),
            StringDecryptorRoot.decrypt(
                byteArrayOf()
                , 61
            ),
            StringDecryptorRoot.decrypt(
                byteArrayOf()
                , 199
            ),
            "",
            StringDecryptorRoot.decrypt(
                byteArrayOf()
                , 138
            ),
            o00Ooo0o.oo0OoOOo(
                byteArrayOf()
                , 100
            ),
            "",
            o00Ooo0o.oo0OoOOo(
                byteArrayOf()
                , 88
            ),
            category = SceneCategory.WIFI,
            hint = StringDecryptorRoot.decrypt(
                byteArrayOf()
                , 164
            )
        )
    }

    /**
     * The two IntPair values cover adjacent spans. The second pair begins at 68, exactly where the
     * first one ends, and runs to 114.
     */
    override fun createDialogConfig(): EndpointSet {
        return EndpointSet(
            "",
            StringDecryptorRoot.decrypt(
                byteArrayOf()
                , 211
            ),
            null,
            IntPair(0, 68),
            IntPair(68, 114)
        )
    }

    /**
     * The style parameter is not read, so every landing style shows the same new HeaderFragment
     * with an empty tag.
     */
    override fun showLanding(
        activity: FragmentActivity,
        viewGroup: ViewGroup,
        style: ScenesLandingStyle
    ) {
        FragmentSwitcher.switchFragment(
            activity.supportFragmentManager,
            HeaderFragment(),
            viewGroup.id,
            ""
        )
    }

    override fun getGuideIconRes(): Int {
        return DrawableRes.ic_hotspot_function
    }

    /**
     * The callback is set on the new WifiApFragment before it replaces the content of viewGroup.
     */
    override fun showWithCallback(
        activity: FragmentActivity,
        viewGroup: ViewGroup,
        callback: ValueConsumer<Boolean>
    ) {
        val fragment = WifiApFragment().apply {
            this.resultCallback = callback
        }
        FragmentSwitcher.switchFragment(
            activity.supportFragmentManager,
            fragment,
            viewGroup.id,
            ""
        )
    }

    /**
     * This is not an override and always returns true.
     */
    fun isEnabledByDefault(): Boolean {
        return true
    }
}
