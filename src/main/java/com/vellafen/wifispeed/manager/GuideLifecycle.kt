package com.vellafen.wifispeed.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/** Follows the main screen's life, so guides show only while it is in front ([isResumed]). */
class GuideLifecycle private constructor() : LifecycleObserver {

    /** Whether the observed screen is in front. */
    @Volatile
    var isResumed: Boolean = false
        private set

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isResumed = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isResumed = false
    }

    companion object {
        @JvmStatic
        val instance: GuideLifecycle by lazy { GuideLifecycle() }
    }
}
