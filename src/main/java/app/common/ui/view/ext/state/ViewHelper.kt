package app.common.ui.view.ext.state

import android.view.View

/** Helpers of the loading-state layouts' state views. */
object ViewHelper {
    /** Lays [view] out again after its state (shown, text, icon) changed. */
    @JvmStatic
    fun refreshView(view: View) {
        view.requestLayout()
        view.invalidate()
    }
}
