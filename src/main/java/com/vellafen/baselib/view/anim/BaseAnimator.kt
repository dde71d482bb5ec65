package com.vellafen.baselib.view.anim

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** An animation bound to a [lifecycle]: it stops when the lifecycle is destroyed, or when [stop] is called. */
abstract class BaseAnimator(private val lifecycle: Lifecycle) : LifecycleEventObserver {

    var isRunning = false
        private set

    fun start() {
        if (isRunning) return
        isRunning = true
        lifecycle.addObserver(this)
        onStart()
    }

    fun stop() {
        if (!isRunning) return
        isRunning = false
        lifecycle.removeObserver(this)
        onStop()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) stop()
    }

    protected abstract fun onStart()

    protected abstract fun onStop()
}
