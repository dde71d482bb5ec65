/*
 * Fills its whole bounds with one paint, so the drawn thickness is whatever height the host gives
 * it. size only sets the intrinsic height that hosts which size by it will read.
 */
package com.framework.base.core.app.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A line [size] pixels thick in [color], as a list divider. */
class LineDrawable(private val size: Int) : Drawable() {
    private val paint = Paint()

    /**
     * Setting color also replaces the paint's alpha. After setAlpha(128), setting color =
     * 0xFFFF0000 draws fully opaque again.
     */
    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }

    override fun draw(canvas: Canvas) = canvas.drawRect(bounds, paint)

    override fun getIntrinsicHeight() = size

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
