/*
 * Lets the user swipe list items up, left or right, with no dragging. While an item moves it
 * follows the finger, tilts and shrinks with vertical distance. A finished swipe resets the view
 * and then reports the position.
 */
package app.gallery.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeCallback(
    private val onSwipedCallback: (position: Int) -> Unit,
    private val onSwipeFinished: () -> Unit
) : ItemTouchHelper.Callback() {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Recycled item views would otherwise keep the leftover tilt and scale.
        with(viewHolder.itemView) {
            rotation = 0f
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
        }
        onSwipeFinished()
        // adapterPosition can be NO_POSITION (-1) if the item is already gone.
        onSwipedCallback(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val offset = abs(dY)

        with(viewHolder.itemView) {
            translationX = dX
            translationY = dY
            // For example, dY = -240 gives a rotation of 10 and a scale of 0.76. At 500 or more
            // the scale keeps its last value.
            rotation = offset / 24

            if (offset < 500) {
                val scale = (1000 - offset) / 1000f
                scaleX = scale
                scaleY = scale
            }
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Swipe flags UP | LEFT | RIGHT, idle flags UP, no drag
        return 3329
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    /**
     * A swipe counts after 20% of the item's size.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.2f

    /**
     * Returning 0 turns off auto-scrolling when the item leaves the list bounds.
     */
    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long
    ): Int = 0

}
