package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Bobs [view] up and down through the translations [offsets] (in pixels), over and over, until stopped. */
class JumpAnimator(lifecycle: Lifecycle, private val view: View, private vararg val offsets: Float) : BaseAnimator(lifecycle) {

    private var animator: ObjectAnimator? = null
    private var delay = 0L

    /** Starts after [delay] milliseconds. */
    fun start(delay: Long) {
        this.delay = delay
        start()
    }

    override fun onStart() {
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *offsets).apply {
            duration = 1000L
            startDelay = delay
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onStop() {
        animator?.cancel()
        animator = null
        view.translationY = 0f
    }
}
