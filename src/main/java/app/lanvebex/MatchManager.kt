/*
 * Decides on a background thread whether AppProxy's feature should stay off, and publishes the
 * negation of that decision through enabledState. A positive result is persisted and reused while
 * the interval stays unchanged, and a new interval forces a fresh evaluation from the foreground
 * and activity timestamps.
 */
package app.lanvebex

import androidx.lifecycle.MutableLiveData
import app.analytics.throttle.AppProxy
import app.lifecycle.ActiveStatus
import app.lifecycle.ForegroundStatus
import app.core.log.Logs
import app.settings.prefs.PrefsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.codec.StringDecoder as StringCodec

object MatchManager {
    val logTag: String =
        byteArrayOf().decodeStr(54)

    /**
     * A negative value means no interval is configured yet, and startCheck then yields false.
     */
    var intervalMillis: Long = -1L

    val enabledState = MutableLiveData(true)

    fun startCheck() {
        GlobalScope.launch(Dispatchers.IO) {
            val wasEnabledBeforeCheck = if (AppProxy.isEnabled()) true else {
                if (intervalMillis < 0L) {
                    Logs.log("$logTag${StringCodec.decode(byteArrayOf(), 234)}$intervalMillis]")
                    false
                } else {
                    val persistedLimit = PrefsStore.getLong(StringConfig.prefKey, -1L)
                    val configuredLimit = intervalMillis
                    // A changed interval makes the cached result stale, so the new interval is
                    // stored before the result is recomputed.
                    if (persistedLimit != configuredLimit) {
                        PrefsStore.putLong(StringConfig.prefKey, configuredLimit)
                        shouldRefresh()
                    } else if (PrefsStore.getBoolean(StringConfig.cachedResultKey, false)) {
                        Logs.log("$logTag${StringCodec.decode(byteArrayOf(), 62)}$intervalMillis]")
                        true
                    } else shouldRefresh()
                }
            }
            // postValue applies the value on the main thread later, so the value read for the log
            // below may still be the previous one.
            enabledState.postValue(!wasEnabledBeforeCheck)
            Logs.log("${StringCodec.decode(byteArrayOf(), 9)}${enabledState.value ?: true}")
        }
    }

    private fun shouldRefresh(): Boolean {
        val lastActive = ActiveStatus.getLastActive()
        val lastForeground = ForegroundStatus.getLastForeground()
        val shouldRefresh = if (intervalMillis == 0L) true else {
            if (lastActive == 0L) {
                PrefsStore.getBoolean(StringConfig.cachedResultKey, false)
            } else {
                // Example: an interval of 86,400,000, lastForeground 1,000 and lastActive
                // 90,000,000 give a duration of 89,999,000 and a remaining time of -3,599,000, so
                // the result is true.
                val lastActiveDuration = lastActive - lastForeground
                if (lastForeground == 0L) false else {
                    val remainingMillis = intervalMillis - lastActiveDuration
                    remainingMillis <= 0L
                }
            }
        }
        Logs.log("$logTag${StringCodec.decode(byteArrayOf(), 83)}$shouldRefresh${StringCodec.decode(byteArrayOf(), 227)}$intervalMillis]")
        PrefsStore.putBoolean(StringConfig.cachedResultKey, shouldRefresh)
        return shouldRefresh
    }

    /**
     * The first access to this object launches a check, possibly before any interval has been set.
     */
    init {
        startCheck()
    }
}
