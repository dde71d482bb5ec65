/*
 * Click listener that moves the gallery to a tapped position, logging an event first.
 */
package app.gallery.ui

import android.view.View
import app.analytics.throttle.EventDispatcher
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.http.cookie.Record
import app.ui.GalleryActivity
import app.util.codec.StringDecoder

internal class ItemClickListener(private val host: GalleryActivity) : OnItemClickListener<Record> {
    override fun onItemClick(view: View, position: Int, item: Record) {
        // Tapping the position that is already selected does nothing, so no event is logged and
        // the position is not set again.
        if (position != host.viewModel.selectedPosition) {
            EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 32))
            host.setCurrentPosition(position)
        }
    }
}
