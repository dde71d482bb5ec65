/*
 * Toggles a media item in the shared selection store when its row is clicked.
 */
package app.cleanup.adapter

import android.view.View
import app.selection.SelectionStore
import app.screen.model.MediaItem
import app.cleanup.adapter.DocumentCleanupAdapter as MediaItemAdapter

class ItemActionClickListener(
    val holder: MediaItemAdapter.DocumentViewHolder, val item: MediaItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SelectionStore.getInstance().toggle(item)
        // Rebinds just this row so it shows the new selection.
        holder.outerAdapter.adapter.notifyItemChanged(holder.layoutPosition)
    }

}
