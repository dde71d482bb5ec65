/*
 * Reports a click to the adapter's listener as a selection change at this listener's fixed
 * position, but only if a listener is set.
 */
package app.cleanup.ui.widget

import android.view.View

internal class ClickListener(
    private val adapter: AppManagerAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = adapter.listener
        if (listener != null) {
            listener.onSelectionChanged(position)
        }
    }
}
