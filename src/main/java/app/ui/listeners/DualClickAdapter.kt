package app.ui.listeners

import android.view.View

/**
 * Calls the first listener when checked and the second one when unchecked.
 */
class DualClickAdapter(private val trueListener: View.OnClickListener?, private val falseListener: View.OnClickListener?) : CheckedChangeListener {
    override fun onCheckedChange(view: View, isChecked: Boolean): Boolean {
        if (isChecked) trueListener?.onClick(view) else falseListener?.onClick(view)
        return true
    }
}
