package app.dialog.listener

import OOO0O00.oOOoo00O.o0000o0O_2
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

/**
 * 描述：在弹窗视图的生命周期内观察数据并刷新金额文本
 */
class RedPacketLiveDataHandler(val dialog: RedPacketDialog) : (o0000o0O_2<*>) -> Unit {
    override fun invoke(data: o0000o0O_2<*>) {
        data.observe(
            dialog.viewLifecycleOwner,
            RedPacketTextObserver<Any>(this)
        )
    }
}
