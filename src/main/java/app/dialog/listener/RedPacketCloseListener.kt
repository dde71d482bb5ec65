/*
 * Closes the red-packet dialog on click, storing a negative result first so it is already in place
 * when the dialog goes away.
 */
package app.dialog.listener

import android.content.DialogInterface
import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

/**
 * 描述：以取消结果关闭红包弹窗
 */
class RedPacketCloseListener(private val dialog: RedPacketDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.setResult(DialogInterface.BUTTON_NEGATIVE)
        dialog.dismissAllowingStateLoss()
    }
}
