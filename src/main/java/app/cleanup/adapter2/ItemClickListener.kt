/*
 * Forwards a click on a gallery row to the adapter's item click listener, passing the view, the
 * holder's current layout position and the item at that position cast to Page.
 */
package app.cleanup.adapter2

import android.view.View
import app.cleanup.adapter2.GalleryAdapter
import app.data.model3.Page

class ItemClickListener(val holder: GalleryAdapter.GalleryViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val item = holder.outerAdapter().onItemClickListener ?: return
        val position = holder.layoutPosition
        val bean = holder.outerAdapter().adapter.items[position] as Page
        item.onItemClick(v, position, bean)
    }
}
