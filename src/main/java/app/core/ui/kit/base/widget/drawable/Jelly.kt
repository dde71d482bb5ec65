package app.core.ui.kit.base.widget.drawable

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.view.Gravity

/** Draws [drawable] at its own height, placed in the bounds by [drawGravity] (the feed's tab bar background). */
class Jelly(drawable: Drawable) : DrawableWrapper(drawable) {
    var drawGravity: Int = Gravity.FILL

    override fun onBoundsChange(bounds: Rect) {
        val inner = drawable ?: return
        val height = inner.intrinsicHeight
        if (height <= 0 || drawGravity == Gravity.FILL) {
            inner.bounds = bounds
            return
        }
        val out = Rect()
        Gravity.apply(drawGravity or Gravity.FILL_HORIZONTAL, bounds.width(), height, bounds, out)
        inner.bounds = out
    }

    override fun invalidateSelf() {
        onBoundsChange(bounds)
        super.invalidateSelf()
    }
}
