/*
 * Toggles an anchored popup from an image view. A click while the popup is hidden logs one event
 * and shows it anchored to the image; a click while it is showing logs another event and dismisses
 * it.
 */
package app.lock.popup

import android.view.View
import android.widget.ImageView
import app.battery.config.ConfigConstants
import com.tz.gg.zz.lock.v.popup.EasyPopup

class PopupToggleListener(
    @JvmField val popup: EasyPopup,
    @JvmField val imageView: ImageView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!popup.isShowing) {
            ConfigConstants.eventTracker().onEvent(run {
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                // Here the key is the right operand, but XOR is symmetric, so this matches the
                // other chained passes.
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 17).toByte()
                String(bs, Charsets.UTF_8)
            })
            popup.showAnchored(
                imageView, 2, 0
            )
            // The image is disabled while the popup is open, and nothing in this listener enables
            // it again.
            imageView.isEnabled = false
        } else {
            ConfigConstants.eventTracker().onEvent(run {
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 166).toByte()
                String(bs, Charsets.UTF_8)
            })
            popup.dismiss()
        }
    }

}
