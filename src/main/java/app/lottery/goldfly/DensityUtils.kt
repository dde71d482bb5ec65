/*
 * Converts dp to pixels with the app context's display metrics; at density 2.0, 8 dp becomes 16
 * px.
 */
package app.lottery.goldfly

import android.util.TypedValue
import app.di.AppGraph

object DensityUtils {
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            AppGraph.baseAppComponent.context().resources.displayMetrics
        )
    }
}

/** This many dp in pixels. */
fun Float.dpToPx(): Float = DensityUtils.dpToPx(this)
