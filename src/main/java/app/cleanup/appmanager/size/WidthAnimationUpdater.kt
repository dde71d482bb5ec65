/*
 * Animates the search field's width: each animation frame writes the animated Int into its layout
 * width and asks for a new layout.
 */
package app.cleanup.appmanager.size

import android.animation.ValueAnimator
import host.cleanup.appmanager.AppManagerActivity

class WidthAnimationUpdater(
    private val activity: AppManagerActivity,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = AppManagerActivity.getSearchEdit(activity).getLayoutParams()
        // The cast needs an Int-valued animator such as one built with ValueAnimator.ofInt; a
        // Float value throws ClassCastException.
        layoutParams.width = animation.getAnimatedValue() as Int
        // Without requestLayout, the new width would not be applied until some other layout pass
        // happened.
        AppManagerActivity.getSearchEdit(activity).requestLayout()
    }
}
