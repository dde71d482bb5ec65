package app.ui.fragment.action

import androidx.fragment.app.FragmentActivity
import app.network.receiver.ConnectionInfo
import app.wifi.dialog.password.WifiPasswordDialog
import app.ui.toast.ToastUtils
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

object DialogLauncher {

    init {
        // Decoded once when the object is loaded; the value is not kept.
        StringDecoder.decode(byteArrayOf(), 0x1A)
    }

    /**
     * Opens the dialog for [connectionInfo]; shows a toast and returns false when it is null.
     */
    @JvmStatic
    fun show(activity: FragmentActivity, connectionInfo: ConnectionInfo?): Boolean {
        var decoded: String

        if (connectionInfo == null) {

            decoded = Base64KeyDecoder.decrypt2(byteArrayOf(), 0xB2)

            ToastUtils.showToast(decoded)
            return false

        } else {
            val factory = WifiPasswordDialog.Factory
            val dialog = factory.newInstance(connectionInfo)
            val fm = activity.supportFragmentManager

            decoded = Base64KeyDecoder.decrypt2(byteArrayOf(), 0xA3)

            val result = dialog.showForResult(fm, decoded)
            result.subscribeBy(onNext = DialogLauncherLambda)
            return true
        }
    }

}
