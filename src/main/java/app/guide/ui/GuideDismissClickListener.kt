/*
 * Click handler for the bubble: stores the current time, dismisses the owner's guide without
 * forwarding the click to the target view, then reports an event.
 */
package app.guide.ui

import android.view.View
import app.analytics.throttle.EventDispatcher
import app.storage.mmkv2.MmkvStore
import app.util.codec.StringDecoder as ObfuscationKeys

/**
 * 【气泡点击】：直接关闭，不会执行 performClick
 */
internal class GuideDismissClickListener(
    val host: GuideSetupAction
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 立即记录
        MmkvStore.instance.putLong(System.currentTimeMillis())

        // 直接关闭，不会执行 performClick
        host.host.owner.guide?.dismiss()

        // 上报事件
        EventDispatcher.onEventDropped(
            ObfuscationKeys.decode(byteArrayOf(), 76)
        )
    }
}
