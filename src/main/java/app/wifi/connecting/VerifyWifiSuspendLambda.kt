/*
 * Checks whether the device's current connection is Wi-Fi on the requested SSID and reports the
 * outcome. The invoke method reads the connect info from the repository's app component and logs
 * it alongside the target SSID. It then compares that info with connectionInfo and shows a toast.
 * Next it dispatches a NetworkState to the dialog, and finally calls connectFinish on the view
 * model with a matching success flag.
 */
package app.wifi.connecting

import app.input.util.AppLog
import app.network.receiver.ConnectionInfo
import app.ui.toast.ToastUtils
import app.util.codec.StringDecoder as StringDecryptorRoot
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState

class VerifyWifiSuspendLambda(

    val viewModel: ConnectingViewModel,
    /**
     * 要操作的 WLAN 信息
     */
    val connectionInfo: ConnectionInfo,
    val dialog: ConnectingDialogFragment

) {
    suspend operator fun invoke() {
        // 获取连接状态信息
        viewModel.repository.appComponent.getConnectInfo().let { receiveInfo ->
            AppLog.logMessage(
                StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(
                    byteArrayOf(),
                    189
                ),
                StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(),47) + receiveInfo.ssid + ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 214) + connectionInfo.ssid
            )
            // 判断收到的网络是否正确
            if (receiveInfo.networkType == ConnectInfo.NetworkType.WIFI && receiveInfo.ssid == connectionInfo.ssid) {
                // 成功获取目标网络
                ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 249)
                    .run(ToastUtils::showToast)
                // The dialog gets its result before the view model is told the attempt finished.
                dialog.dispatchResult(NetworkState.CONNECTED)
                viewModel.connectFinish(dialog, true)
            } else {
                // 获得的网络和目标网络不匹配
                StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(
                    byteArrayOf(),
                    118
                ).run(ToastUtils::showToast)
                // Every mismatch, whatever its cause, is reported as an authentication error
                // rather than a timeout.
                dialog.dispatchResult(NetworkState.ERROR_AUTHENTICATING)
                viewModel.connectFinish(dialog, false)
            }
        }
    }
}
