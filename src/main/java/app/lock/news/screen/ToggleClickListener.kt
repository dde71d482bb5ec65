/*
 * Click handler for an image button: when popup.ooO0oO0o() is false, it tracks one event, calls
 * o000o00 with the button as anchor and disables the button; otherwise it tracks another event and
 * calls oO0OoOo0.
 */
package app.lock.news.screen

import android.view.View
import android.widget.ImageView
import app.analytics.throttle.EventDispatcher
import com.tz.gg.zz.lock.v.popup.EasyPopup

/**
 * 点击时切换弹窗的显示与关闭，显示时禁用按钮
 */
internal class ToggleClickListener(
    private val popup: EasyPopup,
    private val view: ImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!popup.ooO0oO0o()) {
            val tracker = EventDispatcher.eventTracker()
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (204 xor bs[0].toInt()).toByte()
            tracker.track(String(bs, Charsets.UTF_8))
            popup.o000o00(view, 2, 0)
            // The button stays disabled until something re-enables it, such as
            // DismissReenableListener after the popup is dismissed.
            view.isEnabled = false
        } else {
            val tracker = EventDispatcher.eventTracker()
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (125 xor bs[0].toInt()).toByte()
            tracker.track(String(bs, Charsets.UTF_8))
            popup.oO0OoOo0()
        }
    }
}
