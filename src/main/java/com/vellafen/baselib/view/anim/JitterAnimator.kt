package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/**
 * Turns [view] through the angles [rotations] (in degrees) every [durationMs], after [delayMs], over and over,
 * until stopped; by default it shakes the view from side to side.
 */
class JitterAnimator(
    lifecycle: Lifecycle,
    private val view: View,
    private val durationMs: Long = 600L,
    private val delayMs: Long = 400L,
    private val rotations: FloatArray = floatArrayOf(0f, -8f, 8f, -8f, 0f),
) : BaseAnimator(lifecycle) {

    private var animator: ObjectAnimator? = null

    override fun onStart() {
        animator = ObjectAnimator.ofFloat(view, View.ROTATION, *rotations).apply {
            duration = durationMs
            startDelay = delayMs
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
