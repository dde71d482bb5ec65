/*
 * Click handler for the highlighted target: stores the current time, forwards the click to the
 * original view via performClick, then reports an event.
 */
package app.guide.ui

import android.view.View
import app.analytics.throttle.EventDispatcher
import app.storage.mmkv2.MmkvStore
import app.util.codec.StringDecoder as ObfuscationKeys

/**
 * 【目标点击】：触发原始点击
 */
internal class GuideTargetClickListener(
    val host: GuideSetupAction
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 立即记录
        MmkvStore.instance.putLong(System.currentTimeMillis())

        // 触发原始视图的点击
        host.host.view.performClick()

        // 上报事件
        EventDispatcher.onEventDropped(
            ObfuscationKeys.decode(byteArrayOf(), 191)
        )
    }
}
