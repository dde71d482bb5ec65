package app.cleanup.appmanager.size

import android.animation.ValueAnimator
import jkh.xhb.g.AppManagerActivity

class WidthAnimationListener(
    private val activity: AppManagerActivity,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = activity.getSearchEdit().getLayoutParams()
        layoutParams.width = animation.getAnimatedValue() as Int
        activity.getSearchEdit().requestLayout()
    }
}
