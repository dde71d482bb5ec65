/*
 * Sets up the close item of an inflated news popup and handles its click. The click reports an
 * event through EventDispatcher, dismisses the popup, then opens a confirm dialog for the
 * GuideFragment. The dialog's positive button goes to ExitDialogClickListener and its negative
 * button to NoOpClickListener.
 */
package app.lock.popup

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics.throttle.EventDispatcher
import cn.wpandroideb.lictsalloy.vs.R.id as IdRes
import cn.wpandroideb.lictsalloy.vs.R.style as StyleRes
import app.util.codec.StringDecoder.decrypt2
import com.tz.gg.zz.lock.v.popup.EasyPopup
import app.util.codec.StringDecoder

class NewsPopupBinder(val guideFragment: GuideFragment): EasyPopup.OnViewListener {

    override fun onViewInflated(view: View, popup: EasyPopup) {
        // If the close item is not in the inflated view, the elvis branch throws a
        // NullPointerException whose message comes from decrypt2.
        view.findViewById<View>(IdRes.pw_item_close_news)?.run {
            // The item must be a TextView, or this cast throws ClassCastException.
            val item = this as TextView
            item.text = StringDecoder.decode(byteArrayOf(), 156)
            item.setOnClickListener {
                val reporter = EventDispatcher.instance.component()
                // Undo the chained XOR over the bytes, then apply the key to the first one
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (133 xor bytes[0].toInt()).toByte()
                reporter.report(String(bytes, Charsets.UTF_8))
                // The popup is dismissed before the dialog is built, so the two are never on
                // screen together.
                popup.dismiss()
                val TAG = GuideFragment.tag
                // requireContext throws if the fragment is no longer attached when the item is
                // clicked.
                AlertDialog.Builder(guideFragment.requireContext(), StyleRes.Theme_AppCompat_Light_Dialog_Alert).run {
                    setTitle(decrypt2(byteArrayOf(), 171))
                    setMessage(StringDecoder.decode(byteArrayOf(), 132))
                    setPositiveButton(StringDecoder.decode(byteArrayOf(), 96), ExitDialogClickListener(guideFragment))
                    setNegativeButton(StringDecoder.decode(byteArrayOf(), 163), NoOpClickListener)
                    create()
                }.run {
                    // AlertDialog only creates its buttons once the dialog is shown, so getButton
                    // is called after show() and not before.
                    show()
                    this.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                    this.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                }
            }
        } ?: throw NullPointerException(
            decrypt2(
                byteArrayOf(),
                133
            )
        )
    }

}
