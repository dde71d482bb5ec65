/*
 * Moves an ImageView in a straight line between two Bounds as a ValueAnimator advances, passing
 * each progress value to an optional FlyListener first.
 */
package app.lottery.goldfly

import android.animation.ValueAnimator
import android.widget.ImageView
import app.lottery.goldfly.FlyAnimHelper.Bounds
import app.lottery.goldfly.FlyAnimHelper.FlyListener

// 位置动画监听器
internal class PositionAnimationListener(
    private val callback: FlyListener?,
    private val view: ImageView,
    private val startPoint: Bounds,
    private val endPoint: Bounds
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.getAnimatedValue() as Float
        callback?.update(progress)
        // This is linear interpolation: progress 0.5 from x 100 to 300 puts the view at 200. The
        // animator must emit Float values, or the cast above throws.
        view.x = (endPoint.x - startPoint.x) * progress + startPoint.x
        view.y = (endPoint.y - startPoint.y) * progress + startPoint.y
    }
}
