package com.tz.gg.common.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.throttle.AppProxy
import com.lib.core.arch.data.event.Event

/** The build's state the screens ask about. */
object BuildUtils {

    private val selectTabData = MutableLiveData<Event<Int>>()

    /** Whether the app runs in its review mode (set by the online config, [AppProxy]). */
    @JvmStatic
    fun isReview(): Boolean = AppProxy.isTrackingAllowed()

    /** Requests to select a main-screen tab, by tab type. */
    @JvmStatic
    fun getSelectTabData(): LiveData<Event<Int>> = selectTabData
}
