package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Shakes [view] from side to side, over and over, until stopped. */
class JitterAnimator(lifecycle: Lifecycle, private val view: View) : BaseAnimator(lifecycle) {

    private var animator: ObjectAnimator? = null

    override fun onStart() {
        animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -8f, 8f, -8f, 0f).apply {
            duration = 600L
            startDelay = 400L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onStop() {
        animator?.cancel()
        animator = null
        view.rotation = 0f
    }
}
