/*
 * Shrinks the text size so the text fits on one line within the view's width minus its horizontal
 * padding. A width change or any text change calls resizeText, which keeps the current size if the
 * text already fits and otherwise binary-searches between minTextSize and the current size.
 */
package com.mc.cpyr.guide.view

import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder

import android.content.Context
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

/**
 * 文字サイズを自動で調整するTextView
 */

class AutoScaleTextView(context: Context) : AppCompatTextView(context, null) {
    /**
     * Lower bound of the size search, in pixels because the result is applied with
     * COMPLEX_UNIT_PX; it defaults to 0.
     */
    var minTextSize: Float = 0.toFloat()

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw) {
            resizeText(text.toString(), w)
        }
    }

    public override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        resizeText(text.toString(), width)
    }

    fun resizeText(text: String?, width: Int) {

        // Nothing is done before layout gives a width, or for empty text.
        if (width > 0 && text != null && text.length != 0) {

            val usableWidth = width - paddingLeft - paddingRight

            Log.d(Base64KeyDecoder.decrypt2(byteArrayOf(), 43), StringDecoder.decode(byteArrayOf(), 59) + usableWidth)

            // The text's width at the view's current text size
            val measuredWidth: Float? = paint.measureText(text)
            val textWidth = measuredWidth!!

            if (textWidth <= usableWidth) {
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                return
            }

            var lowerBound = minTextSize
            var upperBound = textSize

            Log.d(Base64KeyDecoder.decrypt2(byteArrayOf(), 197), Base64KeyDecoder.decrypt2(byteArrayOf(), 237) + upperBound + Base64KeyDecoder.decrypt2(byteArrayOf(), 155) + lowerBound)

            // With bounds 0 and 40 px, the first midpoint is 20; each step halves the gap, so
            // seven steps bring it to 0.3125 px and the loop stops.
            while (upperBound - lowerBound > 0.5f) {
                val textSize = (lowerBound + upperBound) / 2
                // Measuring with a copy leaves the view's own paint at its current size.
                val measuredAtSize: Float? = TextPaint(paint).also { it.textSize = textSize }.measureText(text)
                val textWidth1 = measuredAtSize!!
                if (textWidth1 >= usableWidth) {
                    upperBound = textSize
                } else {
                    lowerBound = textSize
                }
            }

            Log.d(StringDecoder.decode(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 162) + lowerBound)

            // lowerBound is either minTextSize or the largest tried size whose width stayed below
            // usableWidth.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, lowerBound)

        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 115)
        }
    }
}
