/*
 * Keeps one cancellable countdown per instance and calls the subclass's onTimeout on the main
 * dispatcher when it elapses. startTimer replaces any pending countdown, and cancelTimer drops it
 * and clears the reference.
 */
package ad.manager.callback

import app.ad.loader.impl.AdConfig
import app.util.codec.StringDecoder as TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.codec.StringDecoder

abstract class TimeoutCallback {
    /**
     * Holds at most one countdown. It is null only before the first start or after cancelTimer.
     */
    var timeoutJob: Job? = null

    // Restarts the timeout; a non-positive value only cancels the pending one
    fun startTimer(timeoutMillis: Long) {
        AdConfig.logError(
            TextDecoder.decode(byteArrayOf(), 159),
            TextDecoder.decode(byteArrayOf(), 98) + timeoutMillis
        )
        timeoutJob?.cancel()
        // After this early return, timeoutJob still points at the cancelled job rather than null.
        if (timeoutMillis <= 0) {
            return
        }

        // GlobalScope ties the job to no lifecycle, so only cancel stops it. Since delay is
        // cancellable, startTimer(30000) followed by cancelTimer at 10 s means onTimeout never
        // runs.
        timeoutJob = GlobalScope.launch(Dispatchers.Main) {
            delay(timeoutMillis)
            AdConfig.logError(
                StringDecoder.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 122)
            )
            onTimeout()
        }
    }

    fun cancelTimer() {
        // When nothing was started, the method returns without logging.
        if (timeoutJob == null) {
            return
        }
        AdConfig.logError(
            StringDecoder.decode(byteArrayOf(), 5), StringDecoder.decode(byteArrayOf(), 145)
        )
        timeoutJob?.cancel()
        timeoutJob = null
    }

    abstract fun onTimeout()
}
