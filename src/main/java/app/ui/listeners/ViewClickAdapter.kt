/*
 * Passes checked changes to the click listener, ignores unchecked ones, and always returns true.
 */
package app.ui.listeners

import android.view.View

class ViewClickAdapter(private val listener: View.OnClickListener?) : CheckedChangeListener {
    override fun onCheckedChange(view: View, isChecked: Boolean): Boolean {
        if (isChecked) listener?.onClick(view)
        return true
    }
}
