package app.lock.popup

import android.widget.ImageView
import android.widget.PopupWindow
import app.analytics.throttle.EventDispatcher

class AdLoader(val view: ImageView): PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val reporter = EventDispatcher.instance.component()
        // Undo the chained XOR over the bytes, then apply the key to the first one
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (173 xor bytes[0].toInt()).toByte()
        reporter.report(String(bytes, Charsets.UTF_8))
        view.run { postDelayed({
            view.isEnabled = true
        }, 200) }
    }

}
