/*
 * On click, puts a fixed prefix followed by the tvWechatKey view's text on the clipboard, then
 * reports an event and dismisses the withdraw-cash dialog.
 */
package app.dialog.listener

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import app.common.lib.res.databinding.DialogWithdrawCashBinding

/**
 * 描述：上报按钮点击并关闭提现弹窗
 */
class WithdrawCashCopyListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 拼接按钮文本并复制到剪贴板
        val text = Base64KeyDecoder.decrypt2(byteArrayOf(), 228) + (dialog.binding as DialogWithdrawCashBinding).tvWechatKey.text
        (dialog.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))
        EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 122))
        // Dismissal comes last, after both the copy and the event.
        dialog.dismiss()
    }
}
