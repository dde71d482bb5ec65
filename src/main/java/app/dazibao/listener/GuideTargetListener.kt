package app.dazibao.listener

import android.view.View
import app.ui.listeners.CheckedChangeListener

/** Hands a tap on a guide to [targetAction] when it hit the target, else to [fallbackAction]. */
class GuideTargetListener(
    private val targetAction: View.OnClickListener,
    private val fallbackAction: View.OnClickListener
) : CheckedChangeListener {
    override fun onCheckedChange(view: View, isChecked: Boolean): Boolean {
        (if (isChecked) targetAction else fallbackAction).onClick(view)
        return true
    }
}
