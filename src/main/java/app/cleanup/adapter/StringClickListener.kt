/*
 * Passes the item's description to the adapter's optional string listener on click. A null
 * description throws.
 */
package app.cleanup.adapter

import android.view.View
import app.screen.model.MediaItem
import app.cleanup.adapter.DocumentCleanupAdapter as MediaItemAdapter

class StringClickListener(
    val holder: MediaItemAdapter.DocumentViewHolder, val data: MediaItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.outerAdapter.listener?.invoke(data.description!!)
    }

}
