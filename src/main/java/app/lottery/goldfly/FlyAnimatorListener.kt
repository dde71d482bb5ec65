/*
 * Ends a single fly by removing the icon from its parent and reporting onEnd, and reports onStart
 * when the animation starts. Cancel and repeat do nothing.
 */
package app.lottery.goldfly

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

class FlyAnimatorListener(
    val parent: ViewGroup,
    val icon: ImageView,
    val endListener: FlyAnimHelper.FlyListener?,
    val animator: ValueAnimator,
    val startListener: FlyAnimHelper.FlyListener?,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        parent.removeView(icon)
        // onEnd receives the stored animator, not the animation argument.
        endListener?.onEnd(animator)
    }

    override fun onAnimationStart(animation: Animator) {
        startListener?.onStart(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
