/*
 * Turns horizontal drags on a preview list into proportional scrolling of the activity's main
 * recyclerView. Its counters live in Ref boxes shared with whoever built the listener.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.ui.GalleryActivity

class PreviewDragScrollListener(
    private val galleryView: GalleryActivity,
    private val scrollAccumulator: Ref.IntRef,
    private val itemThreshold: Ref.FloatRef,
    private val scrollRemainder: Ref.FloatRef,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Starting a drag here claims the gesture as PREVIEW; onScrolled acts only while that mode
        // holds.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            galleryView.galleryDrag = GalleryActivity.GalleryDrag.PREVIEW
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (galleryView.galleryDrag == GalleryActivity.GalleryDrag.PREVIEW) {
            scrollAccumulator.element += dx
            if (abs(scrollAccumulator.element) > itemThreshold.element) {
                // Divides the accumulated pixels by the threshold and adds the carried fraction.
                // With threshold 100, remainder 0.4 and accumulator 150, this gives 1.9, so
                // scrollBy(1, 0) runs and the new remainder is 0.9. An accumulator of -150 gives
                // -1.1, so scrollBy(-1, 0) runs and the remainder is -0.1.
                val itemsToScroll = scrollRemainder.element + (scrollAccumulator.element / itemThreshold.element)
                scrollRemainder.element = itemsToScroll - itemsToScroll.toInt()
                GalleryActivity.getBinding(galleryView).recyclerView.scrollBy(
                    itemsToScroll.toInt(),
                    0
                )
                scrollAccumulator.element = 0
            }
        }
    }
}
