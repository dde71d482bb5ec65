/*
 * Receives every activity lifecycle event and forwards it to each listener added through
 * registerCallback, in the order they were added, after first logging a tag and a message with the
 * activity appended. getInstance builds one shared instance on first use and returns that same
 * instance afterwards. Listeners see only events that arrive after they are registered, because
 * nothing replays earlier ones.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.crash.report.LogHelper.log
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder

class LifecycleDispatcher : Application.ActivityLifecycleCallbacks {
    /**
     * Insertion order is dispatch order, and a listener added twice is called twice per event. No
     * method in this class removes entries.
     */
    val callbacks = ArrayList<Application.ActivityLifecycleCallbacks>()

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
        // share one instance.
        val instanceHolder: Lazy<LifecycleDispatcher> = lazy {
            LifecycleDispatcher()
        }

        init {
            StringCipher.decrypt(byteArrayOf(), 233)
        }

        fun getInstance(): LifecycleDispatcher = instanceHolder.value
    }

    fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        log(StringCipher.decrypt(byteArrayOf(), 17), StringDecoder.decrypt(byteArrayOf(), 25) + activity)
        // A listener must not register another listener during a dispatch, because changing the
        // ArrayList while it is being iterated makes the iterator throw
        // ConcurrentModificationException. The same holds for every handler below.
        for (callback in callbacks) {
            callback.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        log(StringCipher.decrypt(byteArrayOf(), 12), StringDecoder.decrypt(byteArrayOf(), 20) + activity)
        for (callback in callbacks) {
            callback.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        log(StringCipher.decrypt(byteArrayOf(), 118), StringDecoder.decrypt(byteArrayOf(), 239) + activity)
        for (callback in callbacks) {
            callback.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        log(StringCipher.decrypt(byteArrayOf(), 20), StringCipher.decrypt(byteArrayOf(), 159) + activity)
        for (callback in callbacks) {
            callback.onActivityResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        log(StringCipher.decrypt(byteArrayOf(), 107), StringDecoder.decrypt(byteArrayOf(), 151) + activity)
        for (callback in callbacks) {
            callback.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        log(StringCipher.decrypt(byteArrayOf(), 147), StringCipher.decrypt(byteArrayOf(), 63) + activity)
        for (callback in callbacks) {
            callback.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        log(StringDecoder.decrypt(byteArrayOf(), 88), StringDecoder.decrypt(byteArrayOf(), 249) + activity)
        for (callback in callbacks) {
            callback.onActivityStopped(activity)
        }
    }
}
