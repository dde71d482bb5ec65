package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Property
import android.view.View
import androidx.lifecycle.Lifecycle

/**
 * Moves [view]'s [property] through [values] (degrees for the rotation, pixels for a translation) every [durationMs],
 * after [delayMs], over and over, until stopped; by default it shakes the view from side to side.
 */
class JitterAnimator(
    lifecycle: Lifecycle,
    private val view: View,
    private val durationMs: Long = 600L,
    private var delayMs: Long = 400L,
    private val values: FloatArray = floatArrayOf(0f, -8f, 8f, -8f, 0f),
    private val property: Property<View, Float> = View.ROTATION,
) : BaseAnimator(lifecycle) {

    private var animator: ObjectAnimator? = null

    /** Starts after [delay] milliseconds. */
    fun start(delay: Long) {
        delayMs = delay
        start()
    }

    override fun onStart() {
        animator = ObjectAnimator.ofFloat(view, property, *values).apply {
            duration = durationMs
            startDelay = delayMs
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onStop() {
        animator?.cancel()
        animator = null
        property.set(view, 0f)
    }
}
