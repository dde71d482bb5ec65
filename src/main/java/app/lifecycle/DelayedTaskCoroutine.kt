/*
 * Runs deferred startup work: after suspending for 3000 ms it runs the resume task on the caller's
 * context, then sets up the crash handler on the IO dispatcher and logs the elapsed milliseconds
 * under a label.
 */
package app.lifecycle

import app.core.log.Logs
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedTaskCoroutine(
    private val delegate: BaseApplication,
    private val appCallbacks: AppLifeCallbacks
) {

    suspend fun start() {
        delay(3000)
        val label: String = StringDecoder.decode(byteArrayOf(), 143)
        val t = System.currentTimeMillis()
        appCallbacks.resumeTask.run()
        withContext(Dispatchers.IO) {
            try {
                BaseApplication.initCrashHandler(delegate)
            } catch (e: Exception) {
                Logs.error(e, Base64KeyDecoder.decode(byteArrayOf(), 142))
            }
        }
        val dur = System.currentTimeMillis() - t
        Logs.tag(StringDecoder.decode(byteArrayOf(), 166))
            .info("[" + label + Base64KeyDecoder.decode(byteArrayOf(), 165) + dur + StringDecoder.decode(byteArrayOf(), 131))
    }
}
