package app.wifi.connect.viewmodel

import app.ui.toast.ToastUtils

class WifiConnectCoroutine(private val viewModel: WifiViewModel) {
    suspend operator fun invoke() {
        val success = viewModel.repository.setWifiEnable(true)
        if (!success) {
            ToastUtils.showToast(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 138))
        }
    }
}
