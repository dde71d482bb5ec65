/*
 * Builds a flow page through ARouter. createFragment turns mInfo into a FlowPath, broadcasts two
 * events and logs the flow key, then asks ARouter for the target page, passing the path and the
 * node's close flag as extras. setListener sets up the launching activity with popup animations
 * and a visible title. StringDecoder, also imported under two aliases, supplies every event name,
 * route and message.
 */
package app.flow.ui.ad

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.analytics.throttle.EventDispatcher
import app.core.log.Logs
import app.config.model.AdConfigEntry.PathRule
import app.flow.fragment.FragmentProvider
import app.feed.list.ui.launcher.ActivityLauncher
import app.flow.model.StringTable
import app.flow.fragment.FlowParams
import app.common.ui.popup.PopupConfigurer
import app.router.task.Task
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as ObfuscationKeys

/**
 * ARouter 路由页面工厂
 */
class ArouterPageFactory(private val mInfo: FlowParams) : FragmentProvider {

    override fun createFragment(pathRule: PathRule, task: Task): Fragment {
        val path = mInfo.toFlowPath()

        EventDispatcher.broadcast(ObfuscationKeys.pageEventName(), path.param)
        Logs.appComponent.getLogger().log(
            String(byteArrayOf().also { ObfuscationKeys.decodeInPlace(it, 36) }, Charsets.UTF_8) +
            StringDecoder.decode(byteArrayOf(), 196) +
            path.flowKey + "]"
        )
        // The route event is sent before navigation, so it fires even when the lookup below fails.
        EventDispatcher.broadcast(ObfuscationKeys.routeEventName(), path.param)

        val closeEnabled = mInfo.node.isCloseEnabled

        // 通过 ARouter 获取目标页面的 Fragment
        val fragment = ARouter.getInstance()
            .build(Base64KeyDecoder.decode(byteArrayOf(), 136))
            .withSerializable(StringTable.KEY_FLOW_PATH, path)
            .withBoolean(StringDecoder.decode(byteArrayOf(), 235), closeEnabled)
            .navigation() as? Fragment

        // navigation() returns an untyped object, so a missing route and a target that is not a
        // Fragment both end here as a NullPointerException.
        return fragment ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 83))
    }

    override fun setListener(info: ActivityLauncher) {
        info.launchMode = 17
        info.setAnimations(
            PopupConfigurer.getAnimation(),
            PopupConfigurer.getAnimation(),
            PopupConfigurer.getAnimation(),
            PopupConfigurer.getAnimation()
        )
        info.showTitle = true
    }
}
