/*
 * When the popup is dismissed, records an event and re-enables the image button that
 * ToggleClickListener disables on its first branch.
 */
package app.lock.news.screen

import android.widget.ImageView
import android.widget.PopupWindow
import app.analytics.throttle.EventDispatcher

/**
 * 弹窗关闭时记录事件，并在 200 毫秒后重新启用按钮
 */
internal class DismissReenableListener(
    private val view: ImageView
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val tracker = EventDispatcher.eventTracker()
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (31 xor bs[0].toInt()).toByte()
        tracker.track(String(bs, Charsets.UTF_8))
        // Re-enabling is posted to the view and runs 200 ms after dismissal, not immediately.
        view.postDelayed({ view.isEnabled = true }, 200L)
    }
}
