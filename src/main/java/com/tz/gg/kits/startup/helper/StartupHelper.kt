package com.tz.gg.kits.startup.helper

import android.app.Activity
import java.lang.ref.WeakReference

/** Notes that the start reached the app's main screen: which activity, and when. */
object StartupHelper {

    private var mainRef: WeakReference<Activity>? = null

    /** When the main screen was last created (ms since the epoch; 0 before). */
    @Volatile
    var startedAt: Long = 0L
        private set

    /** The main screen, while it lives. */
    val mainActivity: Activity?
        get() = mainRef?.get()

    @JvmStatic
    fun init(activity: Activity) {
        mainRef = WeakReference(activity)
        startedAt = System.currentTimeMillis()
    }
}
