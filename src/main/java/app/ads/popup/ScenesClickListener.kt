/*
 * Handles a click in the popup scenes fragment by reporting an analytics event with the view
 * model's base parameters, then asking the view model to close the fragment's activity.
 */
package app.ads.popup

import android.view.View
import app.analytics.throttle.EventDispatcher
import com.tz.gg.zz.popup.ui.PopupScenesFragment

class ScenesClickListener(private val fragment: PopupScenesFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (134 xor bytes[0].toInt()).toByte()
        EventDispatcher.report(String(bytes, Charsets.UTF_8), fragment.viewModel.baseParams())
        fragment.viewModel.closeActivity(fragment.requireActivity())
    }

}
