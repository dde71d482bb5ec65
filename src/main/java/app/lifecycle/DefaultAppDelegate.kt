/*
 * Tracks the app's activities through lifecycle callbacks so they can be finished together and so
 * a move to the background can be detected. One lazily created instance is registered with the
 * Application. Create and destroy callbacks add and drop entries in a weak map, while start and
 * stop adjust a counter. A stop that brings the counter to zero sets the background flag and logs
 * the enabled flag, and the next resume clears it.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import app.core.log.Logs
import ad.screen.AdScreen
import app.device.DeviceCompat
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import java.util.WeakHashMap

internal class DefaultAppDelegate private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Raised on start and lowered on stop; for example A started (1), B started (2), A stopped
     * (1), B stopped (0) marks the app as in background.
     */
    private var startedActivityCount = 0
    private var inBackground = false

    @Volatile
    private var enabled = true

    /**
     * Weak keys let this singleton drop activities that are garbage collected without a destroy
     * callback.
     */
    private val activityNames = WeakHashMap<Activity, String>(16)
    private val sdkCheck by lazy { DeviceCompat.isCompatibleDevice() && Build.VERSION.SDK_INT >= 27 }

    companion object {

        @get:JvmName("lazyInstance")
        private val instance by lazy { DefaultAppDelegate() }

        init {
            // Decoded at class load; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 124)
        }

        fun getInstance() = instance
    }

    fun register(application: Application) {
        // Unregistering first keeps repeated register calls from adding the callbacks twice, which
        // would double-count starts and stops.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun finishActivities(recreate: Boolean) {
        val activities = activityNames.keys
        Logs.tag(StringDecoder.decode(byteArrayOf(), 149))
            .debug(StringDecoder.decode(byteArrayOf(), 173) + activities.size)
        if (activities.isEmpty()) return
        // Iterates a snapshot so the map can change during the loop without disturbing it; with
        // recreate set, AdScreen instances are only logged and kept alive.
        activities.toList().forEach {
            if (recreate && it is AdScreen) {
                Logs.tag(StringDecoder.decode(byteArrayOf(), 157))
                    .debug(Base64KeyDecoder.decode(byteArrayOf(), 179) + it)
            } else {
                Logs.tag(StringDecoder.decode(byteArrayOf(), 206))
                    .info(Base64KeyDecoder.decode(byteArrayOf(), 173) + it.javaClass.name)
                it.finish()
                it.overridePendingTransition(0, 0)
            }
        }
        if (DeviceCompat.needsFinishDelay()) {
            Logs.tag(Base64KeyDecoder.decode(byteArrayOf(), 218))
                .debug(Base64KeyDecoder.decode(byteArrayOf(), 251))
            try {
                // On devices flagged by needsFinishDelay the calling thread blocks for 500 ms, and
                // an interrupt just ends the wait early.
                Thread.sleep(500)
            } catch (ignore: InterruptedException) {}
            return
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityNames[activity] = activity.javaClass.simpleName
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount += 1
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount -= 1
        if (!inBackground && startedActivityCount == 0) {
            inBackground = true
            Logs.tag(Base64KeyDecoder.decode(byteArrayOf(), 124))
                .debug(Base64KeyDecoder.decode(byteArrayOf(), 77))
            Logs.tag(Base64KeyDecoder.decode(byteArrayOf(), 57))
                .debug(StringDecoder.decode(byteArrayOf(), 105) + enabled)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }
}
