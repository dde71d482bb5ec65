/*
 * Runnable that logs the shared remaining count and resumes the waiting coroutine with true once
 * that count is zero or below.
 */
package app.splash

import app.network.throttle.PermissionRequester
import app.core.log.trace
import app.util.codec.StringDecoder as Base64KeyDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CountdownRunnable(
    val remaining: AtomicInteger,
    val k: Continuation<Boolean?>
) : Runnable {
    override fun run() {
        PermissionRequester.getInstance().trace(Base64KeyDecoder.decode(byteArrayOf(), 92) + remaining.get())
        // With 1 left nothing happens; at 0 or a negative count the continuation resumes.
        if (remaining.get() <= 0) {
            k.resume(true)
        }
    }
}
