package app.wifi.connect.viewmodel

import app.input.util.AppLog

class WifiDisconnectCoroutine(private val viewModel: WifiViewModel) {
    suspend operator fun invoke() {
        val isDisconnected = viewModel.repository.appComponent.onDisconnected()
        AppLog.logMessage(
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 30),
            "" + OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 254) + isDisconnected
        )
    }
}
