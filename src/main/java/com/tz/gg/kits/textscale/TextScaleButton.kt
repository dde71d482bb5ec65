/*
 * Button whose text size follows a shared zoom scale. Its TextSizeScaler registers when the button
 * is attached to a window, and the scaler's observer is removed from ZoomState's zoom scale on
 * detach. Both steps are skipped in edit mode.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import app.browser.zoom.ZoomState
import app.ui.text.TextSizeScaler

class TextScaleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    @JvmField
    val textScaler = TextSizeScaler(this, context, attrs, defStyleAttr)

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            textScaler.register()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            ZoomState.getInstance().getZoomScale().removeObserver(textScaler.scaleObserver)
        }
    }

    /**
     * 设置基本字体大小.
     */
    fun setBaseTextSize(textSize: Float) {
        // Stores the base size and SP unit on the scaler, then shows the base size times the
        // current scale right away, e.g. 14 × 1.5 = 21sp.
        textScaler.defaultTextSize = textSize
        textScaler.unit = TypedValue.COMPLEX_UNIT_SP
        textScaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * textScaler.scale)
    }
}
