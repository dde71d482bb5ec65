/*
 * Reports one close event and then dismisses the withdraw-cash dialog. Nothing is copied and no
 * result is set.
 */
package app.dialog.listener

import android.view.View
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

/**
 * 描述：上报关闭点击并关闭提现弹窗
 */
class WithdrawCashDismissListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 12))
        dialog.dismiss()
    }

}
