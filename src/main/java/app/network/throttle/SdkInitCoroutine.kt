/*
 * Extension that waits out the backoff from computeBackoff, logging the value first, and then asks
 * its NetworkThrottle for a sync with a decoded key and flag true.
 */
package app.network.throttle

import app.util.codec.StringDecoder as Base64KeyDecoder
import app.crash.report.LogHelper
import app.util.codec.StringDecoder
import kotlinx.coroutines.delay

internal suspend fun NetworkThrottle.SdkInitCoroutine() {
    val currentBackoffTimes = this.computeBackoff()
    LogHelper.logError(Base64KeyDecoder.decrypt2(byteArrayOf(), 19), Base64KeyDecoder.decrypt2(byteArrayOf(), 184) + currentBackoffTimes)
    // The delay takes milliseconds, and if the coroutine is cancelled during the wait, the sync
    // request is skipped.
    delay(currentBackoffTimes)
    this@SdkInitCoroutine.requestSync(StringDecoder.decode(byteArrayOf(), 91), true)
}
