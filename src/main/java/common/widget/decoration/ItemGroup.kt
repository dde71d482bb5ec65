package common.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration

/** The clean page's list divider: a [DividerItemDecoration] whose line [setDecoration] sets. */
class ItemGroup(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {
    fun setDecoration(drawable: Drawable) = setDrawable(drawable)
}

/** A divider line [height] pixels high, drawn with the drawable [divider]. */
class DividerDecoration(private val height: Int) : Drawable() {
    var divider: Drawable? = null

    override fun draw(canvas: Canvas) {
        divider?.let {
            it.bounds = bounds
            it.draw(canvas)
        }
    }

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        divider?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        divider?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
