/*
 * Scroll listener that marks drags on the thumbnail strip, replays the horizontal scroll onto the
 * thumbnail list scaled by r with a fractional carry in t, and settles on the view model's
 * selected position when scrolling stops.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.GalleryActivity
import kotlin.jvm.internal.Ref

internal class ThumbnailScrollListener(
    private val host: GalleryActivity,
    private val r: Ref.FloatRef,
    private val t: Ref.FloatRef
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            host.dragState = GalleryActivity.GalleryDrag.THUMBNAIL
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Only a drag that started on the thumbnails sets the position on idle, and dragState
            // is not cleared here.
            if (host.dragState == GalleryActivity.GalleryDrag.THUMBNAIL) {
                val position = host.viewModel.selectedPosition
                host.setCurrentPosition(position)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (host.dragState == GalleryActivity.GalleryDrag.THUMBNAIL) {
            // Scale the scroll and carry the fractional part over to the next step.
            val remain = dx.toFloat() * r.element + t.element
            // With r 1.5, t 0.4 and dx 3, remain is 4.9, so 4 pixels scroll and 0.9 carries over.
            val scrollX = remain.toInt()
            t.element = remain - scrollX
            host.layoutBinding.thumbnailList.scrollBy(scrollX, 0)
        }
    }
}
