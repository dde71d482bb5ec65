/*
 * Handles a tap on a list item in the Wi-Fi action dialog. Without dialog args it shows a toast
 * and stops. Otherwise it passes the activity, the tapped item and the args to the view model's
 * handleItemClick, and dismisses the dialog only when that call returns true.
 */
package app.wifi.dialog.password

import android.view.View
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.ui.toast.ToastUtils
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.wire.packet.item.DefaultPacket
import app.wifi.dialog.password.WifiMenuDialog as WifiActionDialog

/**
 * 对话框项目点击监听器
 */
class VerifyDialogClickListener(
    val dialog: WifiActionDialog
) : OnItemClickListener<DefaultPacket> {

    override fun onItemClick(view: View, position: Int, item: DefaultPacket) {
        val packet = dialog.args
        if (packet == null) {
            ToastUtils.showToast(
                StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(
                    byteArrayOf(),
                    229
                )
            )
            // The early return means the view model is never called without args.
            return
        }
        val viewModel = dialog.viewModel
        val fragmentActivity = dialog.requireActivity()
        if (viewModel.handleItemClick(fragmentActivity, item, packet)) {
            // This dismissal still goes ahead if the dialog's state has already been saved.
            dialog.dismissAllowingStateLoss()
        }
    }
}
