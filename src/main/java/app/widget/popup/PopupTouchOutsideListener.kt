/*
 * Dismisses the sort popup when a touch lands outside it. Returning false leaves the event
 * unconsumed, so other handlers still receive it.
 */
package app.widget.popup

import android.view.MotionEvent
import android.view.View
import com.vellafen.module.widget.SortPopWindow

class PopupTouchOutsideListener(val popupWindow: SortPopWindow) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            popupWindow.dismiss()
        }
        return false
    }

}
