/*
 * Flips a category state's flag on click, then reports the new value, the state at the row's
 * current position and that position to the adapter's listener.
 */
package app.cleanup.adapter

import android.view.View
import app.config.model2.SelectionState

class SelectToggleClickListener(
    val holder: MediaCleanupAdapter.MediaViewHolder, val item: SelectionState
) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.flag = !item.flag
        holder.outerAdapter.listener(
            item.flag,
            holder.outerAdapter.adapterItems[holder.layoutPosition] as SelectionState,
            holder.layoutPosition
        )
    }

}
