/*
 * Text view counterpart of TextScaleButton. Attaching registers its TextSizeScaler, and detaching
 * removes the scaler's observer from ZoomState's zoom scale, with both skipped in edit mode. Each
 * attach and detach also writes a warning log entry.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.browser.zoom.ZoomState
import app.util.log.Logger
import app.ui.text.TextSizeScaler
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

class TextScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    @JvmField
    val textScaler = TextSizeScaler(this, context, attrs, defStyleAttr)

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.logWarning(StringDecoder.decode(byteArrayOf(), 116), StringDecoder.decode(byteArrayOf(), 80))
        // Edit mode is the layout preview, where no zoom registration happens.
        if (!isInEditMode) {
            textScaler.register()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.logWarning(StringDecoder.decode(byteArrayOf(), 72), Base64KeyDecoder.decode(byteArrayOf(), 129))
        if (!isInEditMode) {
            // Removing the observer here means ZoomState's zoom scale keeps no observer from this
            // view once it leaves the window.
            ZoomState.getInstance().getZoomScale().removeObserver(textScaler.scaleObserver)
        }
    }

    /**
     * 设置基本字体大小.
     */
    fun setBaseTextSize(textSize: Float) {
        // Base size and SP unit are kept on the scaler, and the shown size is base times current
        // scale, e.g. 16 × 1.25 = 20sp.
        textScaler.defaultTextSize = textSize
        textScaler.unit = TypedValue.COMPLEX_UNIT_SP
        textScaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * textScaler.scale)
    }

    companion object {
        init {
            Base64KeyDecoder.decode(byteArrayOf(), 30)
        }
    }
}
