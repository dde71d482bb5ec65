package app.wifi.connect.viewmodel

import app.ui.toast.ToastUtils
import app.wifi.repository.SetWifiAbleAction

class WifiConnectCoroutine(private val viewModel: WifiViewModel) {
    suspend operator fun invoke() {
        val success = SetWifiAbleAction(viewModel.repository, true)()
        if (!success) {
            ToastUtils.showToast(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 138))
        }
    }
}
