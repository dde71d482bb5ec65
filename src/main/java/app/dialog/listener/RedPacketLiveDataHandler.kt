/*
 * Subscribes a RedPacketTextObserver to the given LiveData for the lifetime of the dialog's view,
 * passing this handler so the observer can reach the dialog binding.
 */
package app.dialog.listener

import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

/**
 * 描述：在弹窗视图的生命周期内观察数据并刷新金额文本
 */
class RedPacketLiveDataHandler(val dialog: RedPacketDialog) : (MutableLiveData<*>) -> Unit {
    override fun invoke(data: MutableLiveData<*>) {
        data.observe(
            dialog.viewLifecycleOwner,
            RedPacketTextObserver<Any>(this)
        )
    }
}
