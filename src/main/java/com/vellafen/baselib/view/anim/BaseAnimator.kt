package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** An animation of [view] that runs until it is stopped or [lifecycle] is destroyed. */
abstract class BaseAnimator(private val lifecycle: Lifecycle, protected val view: View) {
    private val animator: Animator by lazy { createAnimator() }

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) stop()
    }

    protected abstract fun createAnimator(): Animator

    fun start() {
        lifecycle.addObserver(observer)
        animator.start()
    }

    fun stop() {
        lifecycle.removeObserver(observer)
        animator.cancel()
    }
}
