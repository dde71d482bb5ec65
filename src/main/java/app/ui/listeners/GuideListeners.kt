package app.ui.listeners

import android.view.View

/** Told when a guide overlay shows and when it is dismissed. */
interface ShowDismissListener {
    fun onShow()

    fun onDismiss()
}

/** Told of a click on a guide's target, as checked (the target) or not (elsewhere); true when handled. */
interface CheckedChangeListener {
    fun onCheckedChange(view: View, isChecked: Boolean): Boolean
}
