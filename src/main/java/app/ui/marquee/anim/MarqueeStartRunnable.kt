/*
 * Resets the marquee and starts it from the first item: it clears children and animations and
 * shows item 0. With more than one item, it loads the in and out animations and starts flipping.
 * It then attaches MarqueeAnimationListener to the in animation, which advances the index each
 * time an animation ends.
 */
package app.ui.marquee.anim

import android.view.animation.AnimationUtils
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

/**
 * Runnable to start marquee view flipping
 * 启动走马灯视图的 Runnable
 */
class MarqueeStartRunnable(
    private val marqueeView: MarqueeView,
    private val inAnimResId: Int,
    private val outAnimResId: Int
) : Runnable {
    
    override fun run() {
        marqueeView.removeAllViews()
        marqueeView.clearAnimation()
        // A null or empty item list throws, so items[0] below always exists.
        if (marqueeView.items.isNullOrEmpty()) {
            throw RuntimeException(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 91))
        }
        marqueeView.currentIndex = 0
        marqueeView.addView(marqueeView.createItemView(marqueeView.items[0]))
        // A single item stays static: no animations load and flipping never starts.
        if (marqueeView.items.size > 1) {
            val inAnim = AnimationUtils.loadAnimation(marqueeView.context, inAnimResId)
            // The custom duration replaces the duration defined in the animation resource.
            if (marqueeView.useCustomDuration) {
                inAnim.duration = marqueeView.animationDuration.toLong()
            }
            marqueeView.inAnimation = inAnim
            val outAnim = AnimationUtils.loadAnimation(marqueeView.context, outAnimResId)
            if (marqueeView.useCustomDuration) {
                outAnim.duration = marqueeView.animationDuration.toLong()
            }
            marqueeView.outAnimation = outAnim
            marqueeView.startFlipping()
        }
        // The listener is attached only when an in animation exists.
        if (marqueeView.inAnimation != null) {
            marqueeView.inAnimation.setAnimationListener(MarqueeAnimationListener(marqueeView))
        }
    }
}
