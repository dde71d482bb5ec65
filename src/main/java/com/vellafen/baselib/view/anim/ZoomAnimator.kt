/*
 * Builds one infinite animator that scales X and Y together through the given values. play adds a
 * lifecycle observer that cancels the animator on destroy, so each call adds another observer.
 */
package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Pulses [view]'s scale through [scales] over and over until [lifecycle] is destroyed. */
class ZoomAnimator(private val lifecycle: Lifecycle, private val view: View, vararg scales: Float) {
    private val animator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, *scales),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, *scales)
    ).apply {
        // One pass through all the scales takes 1000 ms and repeats until cancelled.
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
    }

    fun play() {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) animator.cancel()
        })
        animator.start()
    }
}
