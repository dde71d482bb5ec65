/*
 * Spacer view whose height equals the system window top inset. onApplyWindowInsets copies the
 * system window insets into systemInsets and requests a layout when the top differs from the
 * measured height. onMeasure then keeps the width from the parent's spec and uses systemInsets.top
 * as the height.
 */
package com.tz.gg.pipe.view

import app.util.codec.StringDecoder
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.core.log.Logs

/**
 * 自动 inset 填充
 */
class AutoInsetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    @JvmField
    val systemInsets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a non-zero top is stored, later insets are ignored, so the first non-zero top
        // stays. While top is zero, each dispatch overwrites all four sides.
        if (systemInsets.top > 0) {
            return insets
        }

        @Suppress("DEPRECATION")
        systemInsets.left = insets.systemWindowInsetLeft
        @Suppress("DEPRECATION")
        systemInsets.top = insets.systemWindowInsetTop
        @Suppress("DEPRECATION")
        systemInsets.right = insets.systemWindowInsetRight
        @Suppress("DEPRECATION")
        systemInsets.bottom = insets.systemWindowInsetBottom

        if (Logs.isLoggable(1)) {
            Logs.log(
                Base64KeyDecoder.decode(byteArrayOf(), 42) + systemInsets +
                    Base64KeyDecoder.decode(byteArrayOf(), 151) + hashCode() +
                    Base64KeyDecoder.decode(byteArrayOf(), 252) + insets.isConsumed
            )
        }

        // For example, a top of 63px against a measured height of 0 triggers a relayout, after
        // which onMeasure sets the height to 63.
        if (systemInsets.top != measuredHeight) {
            requestLayout()
        }
        // The insets are returned as received, so this view does not consume them.
        return insets
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        MeasureSpec.getMode(widthMeasureSpec)
        MeasureSpec.getSize(widthMeasureSpec)
        // The width spec's size is used whatever its mode, and the height spec is ignored.
        setMeasuredDimension(widthSize, systemInsets.top)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 118)
        }
    }
}
