/*
 * Resizes a TextView by the shared zoom factor: the constructor fixes a base size and builds an
 * observer, and register() attaches it to ZoomState.
 */
package app.ui.text

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.browser.zoom.ZoomState
import app.core.base.common.R

class TextSizeScaler(val textView: TextView, context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    /**
     * Always 0 here, which setTextSize reads as pixels, matching the pixel value getDimension
     * returns.
     */
    var unit = 0
    var defaultTextSize = 1F
    var scale = 1F

    val scaleObserver: Observer<Float>

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextScale, defStyleAttr,0)
        defaultTextSize = typedArray.getDimension(R.styleable.TextScale_android_textSize, 0F)

        val unitVal = 0
        unit = unitVal
        typedArray.recycle()
        // Without a textSize attribute the dimension is 0, so the view's current pixel size
        // becomes the base.
        if(defaultTextSize < 1f){
            defaultTextSize = textView.textSize
        }
        scaleObserver = object: Observer<Float> {
            override fun onChanged(t: Float?) {
                // A null zoom value throws here.
                scale = t!!
                // Scaling always starts from the base, not the current size: base 40px at scale
                // 1.5 gives 60px, and 1.0 restores 40px.
                textView.setTextSize(unit, defaultTextSize * scale)
            }
        }
    }

    // Observes with the hosting activity's lifecycle when one is found, otherwise observes forever.
    fun register() {
        val context = textView.context
        var owner: LifecycleOwner? = null

        if (context is FragmentActivity) {
            owner = context
        } else if (context is ContextWrapper) {
            // Only one wrapper layer is unwrapped; an activity nested deeper falls through to
            // observeForever.
            val baseContext = context.baseContext
            if (baseContext is FragmentActivity) {
                owner = baseContext
            }
        }

        if(owner != null) {
            ZoomState.getInstance().getZoomScale().observe(owner, scaleObserver)
        } else {
            ZoomState.getInstance().getZoomScale().observeForever(scaleObserver)
        }
    }
}
