/*
 * A singleton listener for GalleryLayoutManager that sends one fixed decoded event id to
 * EventDispatcher.onEventDropped on every selection.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as StringDecryptorRoot
import com.vellafen.gallery.view.GalleryLayoutManager

/**
 * Notifies [EventDispatcher] when the gallery layout selects an item.
 */
object LayoutItemSelectListener : GalleryLayoutManager.OnItemSelectedListener {

    /**
     * The parent, view and position are ignored, so every selection sends the same id.
     */
    override fun onItemSelected(parent: RecyclerView, selected: View, position: Int) {
        val eventId = StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 228)
        EventDispatcher.onEventDropped(eventId)
    }
}
