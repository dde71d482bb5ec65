package ads.schedule

import android.os.Handler
import android.os.Message
import app.battery.config.ConfigConstants
import app.util.codec.StringDecoder
import kotlinx.coroutines.launch
import o0O.o00Ooo0o.o0O0oo00
import o0O.o00Ooo0o.oOoOOoo

object AdCloseHandlerCallback : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        ConfigConstants.current().record(StringDecoder.decrypt(byteArrayOf(), 181))
        o0O0oo00.ooO0oO0o.launch(
            oOoOOoo.o00Ooo0o_4
        ) { AdScheduler.awaitNextRun() }
        AdScheduler.schedule(AdScheduler.nextDelay())
        return true
    }
}
