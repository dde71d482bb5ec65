/*
 * Tracks the marquee animation state. Start marks the view as animating. End advances the current
 * index with wrap-around, adds the next item's view and clears the flag.
 */
package app.ui.marquee.anim

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

/**
 * Animation listener for marquee view
 * 走马灯视图的动画监听器
 */
class MarqueeAnimationListener(
    private val marqueeView: MarqueeView
) : Animation.AnimationListener {
    
    override fun onAnimationStart(animation: Animation) {
        // Prevent animation overlap
        if (marqueeView.animating) animation.cancel()
        marqueeView.animating = true
    }

    override fun onAnimationRepeat(animation: Animation) {
        // Not used
    }

    override fun onAnimationEnd(animation: Animation) {
        // Wraps to 0 after the last item; for example, with 3 items, index 2 becomes 3 and then
        // resets to 0.
        marqueeView.currentIndex++
        if (marqueeView.currentIndex >= marqueeView.items.size) {
            marqueeView.currentIndex = 0
        }
        val view = marqueeView.createItemView(marqueeView.items[marqueeView.currentIndex])
        // Adds the view only when it has no parent, because addView on an already attached view
        // throws.
        if (view.parent == null) {
            marqueeView.addView(view)
        }
        marqueeView.animating = false
    }
}
