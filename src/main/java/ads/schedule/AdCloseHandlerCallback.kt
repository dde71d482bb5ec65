/*
 * On any message, records a decoded log line, starts a background coroutine that awaits the
 * scheduler's next run, and immediately schedules again using the scheduler's next delay.
 */
package ads.schedule

import android.os.Handler
import android.os.Message
import app.battery.config.ConfigConstants
import app.util.codec.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers

object AdCloseHandlerCallback : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        ConfigConstants.current().record(StringDecoder.decrypt(byteArrayOf(), 181))
        // The launch is not awaited, so the wait runs alongside the schedule call below rather
        // than before it.
        GlobalScope.launch(
            Dispatchers.Default
        ) { AdScheduler.awaitNextRun() }
        AdScheduler.schedule(AdScheduler.nextDelay())
        // Returning true marks the message as handled.
        return true
    }
}
