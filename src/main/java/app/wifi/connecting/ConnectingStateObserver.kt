package app.wifi.connecting

import androidx.lifecycle.Observer
import app.input.util.AppLog
import app.network.receiver.ConnectionInfo
import app.network.receiver.NetworkStatus
import app.ui.toast.ToastUtils
import app.util.codec.StringDecoder
import app.util2.launchCatching
import app.wifi.connect.viewmodel.WifiViewModel

internal class ConnectingStateObserver<T>(val viewModel: ConnectingDialogFragment) : Observer<T> {

    override fun onChanged(it: T) {
        val networkStatus = it as NetworkStatus
        if (networkStatus.connected) {
            AppLog.logMessage(
                StringDecoder.decode(byteArrayOf(), 84),
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 222) + networkStatus
            )
            // Branches on the ordinal of the reported state
            when (networkStatus.state.ordinal) {
                2 -> {
                    val dialogViewModel = viewModel.dialogViewModel
                    val connectionInfo = viewModel.resultHolder.result as ConnectionInfo
                    dialogViewModel.launchCatching {
                        dialogViewModel.verifyWifi(
                            connectionInfo,
                            viewModel
                        )
                    }
                    return
                }

                4 -> {
                    ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 97))
                    viewModel.updateState(networkStatus.state.ordinal)
                    val mainViewModel = viewModel.mainViewModelLazy.value as WifiViewModel
                    val connectionInfo = viewModel.resultHolder.result as ConnectionInfo
                    AppLog.logMessage(
                        StringDecoder.decode(byteArrayOf(), 116),
                        StringDecoder.decode(byteArrayOf(), 186)
                    )
                    mainViewModel.launchCatching {
                        mainViewModel.loginViews(connectionInfo)
                    }

                    viewModel.dialogViewModel.connectFinish(viewModel, false)
                    return
                }

                else -> return
            }
        }
    }
}
