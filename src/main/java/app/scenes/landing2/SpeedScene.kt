/*
 * Sets up a landing scene from a fixed SceneItem plus a group of three named suspend actions run
 * in list order: a memory query, a background-app call and a second query, then two 700 ms pauses.
 * Hidden ids extend the base class list, and a drawable gives the guide icon.
 */
package app.scenes.landing2

import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import app.cache.model.ActionGroup
import app.cache.model.NamedAction
import app.cache.model.SceneItem
import app.crash.report.ProcessUtils
import app.scenes.landing.BaseScenesLanding
import app.util.codec.StringDecoder as Base64KeyDecoder
import kotlinx.coroutines.delay
import app.util.codec.StringDecoder

class SpeedScene : BaseScenesLanding() {
    override fun getHiddenIds(): MutableList<Int> {
        // Appends to the list the base class returns, so an id that is already there appears
        // twice.
        val ids = super.getHiddenIds()
        ids.addAll(listOf(
            27,
            12,
            26
        ))
        return ids
    }

    override fun createSceneState(): SceneItem {
        // Its first argument, 27, is also one of the ids hidden above.
        return SceneItem(
            27,
            Base64KeyDecoder.decode(byteArrayOf(), 202),
            Base64KeyDecoder.decode(byteArrayOf(), 247),
            Base64KeyDecoder.decode(byteArrayOf(), 0),
            StringDecoder.decode(byteArrayOf(), 147),
            Base64KeyDecoder.decode(byteArrayOf(), 104),
            StringDecoder.decode(byteArrayOf(), 148),
            Base64KeyDecoder.decode(byteArrayOf(), 54),
            StringDecoder.decode(byteArrayOf(), 139)
        )
    }

    override fun createExtraConfig(): ActionGroup {
        val actionList = mutableListOf<NamedAction>()

        // Memory is read before and after the background-app call, and the action reports true
        // whatever those calls return.
        actionList.add(NamedAction(StringDecoder.decode(byteArrayOf(), 211)) {
            ProcessUtils.getAvailableMemoryMb()
            ProcessUtils.killBackgroundApps()
            ProcessUtils.getAvailableMemoryMb()

            true
        })
        actionList.add(NamedAction(Base64KeyDecoder.decode(byteArrayOf(), 141)) {
            delay(700)
            true
        })
        actionList.add(NamedAction(Base64KeyDecoder.decode(byteArrayOf(), 1)) {
            delay(700)
            true
        })
        return ActionGroup(
            title = StringDecoder.decode(byteArrayOf(), 28),
            subtitle = "",
            actions = actionList
        )
    }

    override fun getGuideIconRes(): Int {
        return DrawableRes.ic__mobilacceleration_function
    }

}
