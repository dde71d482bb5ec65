package app.wifi.connect.viewmodel

import app.input.util.AppLog
import app.network.receiver.ConnectionInfo

class WifiRequestCoroutine(
    private val viewModel: WifiViewModel,
    private val connection: ConnectionInfo
) {
    suspend operator fun invoke() {
        val connected = viewModel.repository.appComponent.removeConnect(connection)
        AppLog.logMessage(
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 147),
            "" + o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 103) + connected
        )
    }
}
