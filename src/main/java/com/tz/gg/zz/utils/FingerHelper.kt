package com.tz.gg.zz.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * The finger hint of the popup pages: a Lottie finger ([animation], its images in [imageFolder]) laid
 * over the page's button inside the page's container, pointing at the button's centre; it plays on
 * [loop] while [owner] lives. Written from the pages' calls (they name the target and its size
 * differently: `targetView`/`anchor`, `size`/`boxDpWidth`/`offsetY`).
 */
class FingerHelper(
    private val imageFolder: String,
    private val animation: String,
    private val loop: Boolean,
    private val owner: LifecycleOwner
) {

    /** Lays the finger, [size] dp wide, over [targetView] (or [anchor]) in [container]; returns its view. */
    fun show(
        container: ViewGroup,
        targetView: View? = null,
        size: Float = 0f,
        anchor: View? = null,
        boxDpWidth: Float = 0f,
        offsetY: Float = 0f
    ): View {
        val target = targetView ?: anchor!!
        val side = (maxOf(size, boxDpWidth, offsetY) * container.resources.displayMetrics.density).toInt()
        val finger = LottieAnimationView(container.context)
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val origin = IntArray(2).also { container.getLocationInWindow(it) }
        finger.layoutParams = FrameLayout.LayoutParams(side, side).apply {
            leftMargin = at[0] - origin[0] + target.width / 2
            topMargin = at[1] - origin[1] + target.height / 2
        }
        container.addView(finger)
        finger.setImageAssetsFolder(imageFolder)
        finger.setAnimation(animation)
        finger.repeatCount = if (loop) LottieDrawable.INFINITE else 0
        finger.playAnimation()
        return finger
    }

    /** Takes the finger [view] away. */
    fun hide(view: View?) {
        (view as? LottieAnimationView)?.cancelAnimation()
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    fun remove(view: View?) = hide(view)

    companion object {
        /** The finger of [helper], [size] dp wide, over [target] in [container] (the battery page's form). */
        @JvmStatic
        fun setupFinger(helper: FingerHelper, container: ViewGroup, target: View, x: Int, y: Int, size: Float, z: Int): View =
            helper.show(container, target, size)
    }
}
