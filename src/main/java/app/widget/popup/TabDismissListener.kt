/*
 * When the popup closes, resets the tab's arrow to the down-pointing drawable. A null arrowView is
 * skipped.
 */
package app.widget.popup

import android.widget.PopupWindow
import com.vellafen.module.widget.TxTab
import app.R

class TabDismissListener(val tab: TxTab) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        tab.arrowView?.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_white)
    }

}
