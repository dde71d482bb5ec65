/*
 * Defines a landing scene whose display step runs the scene state's callback, which is set to the
 * injected taskProvider, and then closes the activity without building any view. The action group
 * holds three named steps that each only wait 700 ms and report success. These steps are created
 * once and reused on later calls. The dialog config and the icon are fixed values.
 */
package app.scenes.landing2

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import app.cache.model.ActionGroup
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneItem
import app.scenes.landing.BaseScenesLanding
import app.util.codec.StringDecoder as StringCipher
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import app.util.codec.StringDecoder
import app.util.coroutines.CoroutineUtils

/**
 * 微信缓存清理
 *
 */
class WechatCacheCleanScenes(private val taskProvider: () -> Unit) : BaseScenesLanding() {

    /**
     * Filled lazily by createExtraConfig. If anything is added here before that call, the three
     * default steps are never added.
     */
    var tasks: MutableList<NamedAction> = mutableListOf()

    override fun showLanding(activity: FragmentActivity, group: ViewGroup, style: ScenesLandingStyle) {
        // The callback is nullable, so nothing runs if the scene state has none. Finishing happens
        // either way.
        getSceneState().callback?.invoke()
        activity.finish()
    }

    override fun createSceneState(): SceneItem {
        return SceneItem(
            type = 100,
            key = StringDecoder.decode(byteArrayOf(), 147),
            label = StringDecoder.decode(byteArrayOf(), 230),
            description = StringCipher.decrypt(byteArrayOf(), 9),
            iconUrl = StringDecoder.decode(byteArrayOf(), 80),
            path = StringCipher.decrypt(byteArrayOf(), 243),
            summary = StringCipher.decrypt(byteArrayOf(), 94),
            title = StringDecoder.decode(byteArrayOf(), 15),
            tag = "",
            callback = taskProvider
        )
    }

    override fun createExtraConfig(): ActionGroup {
        // This guard stops repeated calls from appending duplicates, so three calls still leave
        // exactly three steps.
        if (tasks.isEmpty()) {
            // 虚拟任务，仅延迟 700ms
            tasks.add(
                NamedAction(StringCipher.decrypt(byteArrayOf(), 57)) {
                    CoroutineUtils.delayAction(700)
                    true
                }
            )

            // 虚拟任务，仅延迟 700ms
            tasks.add(
                NamedAction(StringCipher.decrypt(byteArrayOf(), 32)) {
                    CoroutineUtils.delayAction(700)
                    true
                }
            )

            // 虚拟任务，仅延迟 700ms
            tasks.add(
                NamedAction(StringCipher.decrypt(byteArrayOf(), 61)) {
                    CoroutineUtils.delayAction(700)
                    true
                }
            )
        }

        // The group receives this same mutable list instance, not a snapshot.
        return ActionGroup(StringDecoder.decode(byteArrayOf(), 253), "", tasks)
    }

    override fun createDialogConfig(): EndpointSet {
        return EndpointSet(
            "",
            StringDecoder.decode(byteArrayOf(), 90),
            null,
            IntPair(0, 60),
            IntPair(60, 114)
        )
    }

    override fun getGuideIconRes(): Int {
        return DrawableRes.ic_wechat_function
    }

    override fun shouldRequestPermission(): Boolean {
        // Always true, so permission is requested unconditionally.
        return true
    }
}
