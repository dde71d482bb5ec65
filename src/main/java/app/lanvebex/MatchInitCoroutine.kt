/*
 * Feeds MatchManager from two LiveData sources: the ad config sets the check interval, and changes
 * to the enabled flag can trigger another check. Call start on the main thread, since
 * observeForever requires it, and the observers are never removed.
 */
package app.lanvebex

import androidx.lifecycle.Observer
import app.analytics.throttle.AppProxy
import app.config.AdConfig
import app.config.AdConfigHolder
import app.util.codec.StringDecoder as ValueCheck

object MatchInitCoroutine {

    private object IntervalObserver : Observer<AdConfig?> {
        override fun onChanged(value: AdConfig?) {
            value?.matchConfig?.let { entry ->
                // Configured in seconds; one day when the value is not a number.
                MatchManager.intervalMillis = (entry.value.toLongOrNull() ?: 86400L) * 1000L
                // The interval is set first so that the check compares the new value against the
                // persisted one.
                MatchManager.startCheck()
            }
        }
    }

    private object EnabledObserver : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            if (ValueCheck.matches(byteArrayOf(), 5, value)) MatchManager.startCheck()
        }
    }

    fun start() {
        AdConfigHolder.configData.observeForever(IntervalObserver)
        AppProxy.getEnabledLiveData().observeForever(EnabledObserver)
    }
}
