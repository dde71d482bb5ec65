/*
 * Creates the default flow page. createFragment turns mInfo into a FlowPath and broadcasts a
 * rebuilt event name with its param. It then rebuilds a tag string the same way and hands it to
 * AdScheduler.createFragment along with a DefaultAdStatusListener for the same path, so later ad
 * statuses are reported against this flow. setListener sets launch mode 17, four PopupConfigurer
 * animations and a shown title.
 */
package app.flow.ui.ad

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.config.model.AdConfigEntry.PathRule
import app.flow.fragment.FragmentProvider
import app.feed.list.ui.launcher.ActivityLauncher
import app.flow.fragment.FlowParams
import app.common.ui.popup.PopupConfigurer
import app.router.task.Task

/**
 * 默认 Flow 页面工厂
 */
class DefaultPageFactory(private val mInfo: FlowParams) : FragmentProvider {

    override fun createFragment(pathRule: PathRule, task: Task): Fragment {
        val path = mInfo.toFlowPath()

        // 还原混淆字符串
        val eventBytes = byteArrayOf()
        // This is the same rebuild the listeners use: bytes are XORed with their stored
        // predecessor from the end down, then the first byte is XORed with key 4.
        for (i in eventBytes.size - 1 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        if (eventBytes.isNotEmpty()) eventBytes[0] = (eventBytes[0].toInt() xor 4).toByte()
        EventDispatcher.broadcast(String(eventBytes, Charsets.UTF_8), path.param)

        val tagBytes = byteArrayOf()
        for (i in tagBytes.size - 1 downTo 1) {
            tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
        }
        if (tagBytes.isNotEmpty()) tagBytes[0] = (tagBytes[0].toInt() xor 177).toByte()

        // 创建包含广告状态监听的 Fragment
        return AdScheduler.createFragment(
            String(tagBytes, Charsets.UTF_8),
            DefaultAdStatusListener<Any>(path)
        )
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
