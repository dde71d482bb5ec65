package app.widget.anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/** A repeating pulse (the view grows a little and shrinks back) that a lock screen puts on its message. */
class PulseAnimator {
    var duration: Long = 1000L
    var animator: ObjectAnimator? = null

    /** [attach] as the charging screen names it. */
    fun start(view: View) = attach(view)

    /** Starts the pulse on [view], ending the one it ran before. */
    fun attach(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
        ).apply {
            duration = this@PulseAnimator.duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
