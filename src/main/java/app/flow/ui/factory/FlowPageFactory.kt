/*
 * Creates the flow page fragment. createFragment broadcasts a rebuilt event name with the path's
 * param, then asks AdScheduler for a fragment keyed by a StringDecoder string and wired to an
 * AdStatusListener for the same path. setListener sets launch mode 80, all four animations to
 * zero, and shows the title.
 */
package app.flow.ui.factory

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.config.model.AdConfigEntry.PathRule
import app.flow.fragment.FragmentProvider
import app.feed.list.ui.launcher.ActivityLauncher
import app.flow.ui.ad.AdScheduler
import app.flow.fragment.FlowParams
import app.router.task.Task
import app.util.codec.StringDecoder as Base64KeyDecoder

/**
 * Flow 页面工厂
 * 处理页面的 Fragment 创建和配置
 */
class FlowPageFactory(private val mInfo: FlowParams) : FragmentProvider {

    override fun createFragment(pathRule: PathRule, task: Task): Fragment {
        val path = mInfo.toFlowPath()

        // 还原混淆字符串
        val eventBytes = byteArrayOf()
        for (i in eventBytes.size - 1 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        if (eventBytes.isNotEmpty()) eventBytes[0] = (eventBytes[0].toInt() xor 138).toByte()
        EventDispatcher.broadcast(String(eventBytes, Charsets.UTF_8), path.param)

        // 创建包含广告状态监听的 Fragment
        return AdScheduler.createFragment(
            Base64KeyDecoder.decode(byteArrayOf(), 237),
            AdStatusListener<Any>(path)
        )
    }

    override fun setListener(info: ActivityLauncher) {
        info.launchMode = 80
        // All four animations are 0 here, unlike the PopupConfigurer animations used by the
        // factories in the ad package.
        info.setAnimations(0, 0, 0, 0)
        info.showTitle = true
    }
}
