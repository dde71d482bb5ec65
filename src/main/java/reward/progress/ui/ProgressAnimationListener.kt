/*
 * Moves the money label along a two-part progress bar while a ValueAnimator runs. Each frame
 * stores the value in mProgress, maps it to a window x position across progressBar and then
 * progressBarEnd, and sets the label's start margin to centre it there.
 */
package reward.progress.ui

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class ProgressAnimationListener(val layout: CashProgressLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast fails unless the animator produces Int values.
        val animatedValue = animation.animatedValue as Int
        layout.mProgress.set(animatedValue)
        val location = IntArray(2)
        layout.binding.progressBar.getLocationInWindow(location)
        // The first 30 units run along progressBar, the rest along progressBarEnd
        val currentLoc = if (animatedValue <= 30) {
            val rate: Float =
                layout.binding.progressBar.width / layout.binding.progressBar.max.toFloat()
            (animatedValue * rate).toInt()
        } else {
            val base: Int = layout.binding.progressBar.width
            val rate: Float =
                layout.binding.progressBarEnd.width / layout.binding.progressBarEnd.max.toFloat()
            // For example, a value of 40 with a progressBarEnd width of 200 and a max of 100 gives
            // a rate of 2 and an offset of 20 past progressBar's full width.
            val loc = (animatedValue - 30) * rate
            base + loc.toInt()
        }
        location[0] += currentLoc
        val posX = location[0]
        val w: Int = layout.binding.moneyText.width
        // Center the money text over the current progress position
        val startX: Int = posX - w / 2
        val layoutParams = layout.binding.moneyText.layoutParams
        // With any other params type, the label is left where it is.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.marginStart = startX
            layout.binding.moneyText.layoutParams = layoutParams
        }
    }
}
