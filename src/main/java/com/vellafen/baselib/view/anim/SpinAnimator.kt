package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Turns [view] through the angles [rotations] (in degrees), over and over, until stopped. */
class SpinAnimator(lifecycle: Lifecycle, private val view: View, private vararg val rotations: Float) : BaseAnimator(lifecycle) {

    private var animator: ObjectAnimator? = null

    override fun onStart() {
        animator = ObjectAnimator.ofFloat(view, View.ROTATION, *rotations).apply {
            duration = 2000L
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
