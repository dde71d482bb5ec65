/*
 * Reacts to a gallery item click by ignoring the view, item and position, and reporting a dropped
 * event to EventDispatcher under a decoded name.
 */
package app.gallery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.throttle.EventDispatcher
import com.vellafen.gallery.view.GalleryLayoutManager
import app.util.codec.StringDecoder

object ItemClickListener3: GalleryLayoutManager.OnItemClickListener {
    override fun onItemClicked(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 0xfe))
    }
}
