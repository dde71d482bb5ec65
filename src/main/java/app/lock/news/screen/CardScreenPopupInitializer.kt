/*
 * Wires the close item inside an EasyPopup: a click records an analytics event, calls oO0OoOo0 on
 * the popup, then opens a confirmation dialog whose buttons act on the shared host.
 */
package app.lock.news.screen

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics.throttle.EventDispatcher
import cn.wpandroideb.lictsalloy.vs.R.id as IdRes
import cn.wpandroideb.lictsalloy.vs.R.style as StyleRes
import app.util.codec.StringDecoder as StringDecryptor
import com.tz.gg.zz.lock.v.popup.EasyPopup

/**
 * 卡片弹窗初始化器，处理关闭按钮点击并弹出确认对话框
 */
internal class CardScreenPopupInitializer(
    private val host: ConnectingUiState
) : EasyPopup.o00Ooo0o {
    override fun o00Ooo0o(view: View, popup: EasyPopup) {
        view.findViewById<View>(IdRes.pw_item_close_cardscreen).setOnClickListener {
            // The event name is built from a byte array, XOR-chained from back to front, then read
            // as UTF-8.
            val tracker = EventDispatcher.eventTracker()
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (151 xor bs[0].toInt()).toByte()
            tracker.track(String(bs, Charsets.UTF_8))
            popup.oO0OoOo0()
            // Title, message and button labels all come from decoder calls; none of them is fixed
            // text here.
            AlertDialog.Builder(host.requireContext(), StyleRes.Theme_AppCompat_Light_Dialog_Alert).apply {
                setTitle(StringDecryptor.decrypt(byteArrayOf(), 96))
                setMessage(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 132))
                // Confirming passes host to FinishActivityClickListener; cancelling uses
                // NoOpDialogClickListener, so that button only lets the dialog dismiss.
                setPositiveButton(StringDecryptor.decrypt(byteArrayOf(), 139), FinishActivityClickListener(host))
                setNegativeButton(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 31), NoOpDialogClickListener)
            }.create().show()
        }
    }
}
