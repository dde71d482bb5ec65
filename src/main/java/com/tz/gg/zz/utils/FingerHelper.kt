package com.tz.gg.zz.utils

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.guide.LottieHighlighter

/**
 * The finger hint of the popup pages: the tree's Lottie highlight ([LottieHighlighter]: the finger
 * [animation], its images in [imageFolder], played on [loop]) laid over the page's button inside the page's
 * container. Written from the pages' calls, which name the target and its size differently
 * (`targetView`/`anchor`, `size`/`boxDpWidth`/`offsetY`) and hand in the page as [owner].
 */
class FingerHelper(imageFolder: String, animation: String, loop: Boolean, owner: LifecycleOwner) {

    private val highlighter = LottieHighlighter(imageFolder, animation, loop)

    /** Lays the finger, [size] dp wide, over [targetView] (or [anchor]) in [container]; returns its view. */
    fun show(
        container: ViewGroup,
        targetView: View? = null,
        size: Float = 0f,
        anchor: View? = null,
        boxDpWidth: Float = 0f,
        offsetY: Float = 0f
    ): View = highlighter.showOver(container, targetView ?: anchor!!, 0, 0, maxOf(size, boxDpWidth, offsetY))

    /** Takes the finger [view] away. */
    fun hide(view: View?) = highlighter.removeFromParent(view)

    fun remove(view: View?) = hide(view)

    companion object {
        /** The finger of [helper], [size] dp wide, over [target] in [container], moved by [x], [y] (the battery page's form). */
        @JvmStatic
        fun setupFinger(helper: FingerHelper, container: ViewGroup, target: View, x: Int, y: Int, size: Float, z: Int): View =
            helper.highlighter.showOver(container, target, x, y, size)
    }
}
