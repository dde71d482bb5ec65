package app.wifi.connect.viewmodel

import app.input.util.AppLog
import app.network.receiver.ConnectionInfo
import app.ui.toast.ToastUtils

class WifiStatusCoroutine(
    private val viewModel: WifiViewModel,
    private val connection: ConnectionInfo
) {
    suspend operator fun invoke() {
        val appComponent = viewModel.repository.appComponent
        val status = appComponent.checkStatus().also { status ->
            AppLog.logMessage(
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 185),
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 127) + status
            )
        }
        if (status) { ToastUtils.showToast(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 135)) } else { ToastUtils.showToast(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 32)) }
    }
}
