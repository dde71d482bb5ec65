/*
 * Receives connection state codes as an Int callback, logs each one, and sets the view model's
 * finishEvent only when the state equals 2.
 */
package app.wifi.detail

import app.input.util.AppLog
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

class ConnectionStateHandler(private val viewModel: WifiDetailViewModel) : (Int) -> Unit {
    override fun invoke(state: Int) {
        AppLog.logMessage(StringDecoder.decrypt(byteArrayOf(), 46), Base64KeyDecoder.decode(byteArrayOf(), 8) + state)
        // 2 is the connected state
        if (state == 2) {
            viewModel.finishEvent.value = true
        }
    }
}
