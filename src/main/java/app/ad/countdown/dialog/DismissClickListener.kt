/*
 * Handles a click by passing result code -2 to the given fragment, then dismissing it even if its
 * state is already saved.
 */
package app.ad.countdown.dialog

import android.view.View

/**
 * Click listener for dismiss button
 * 关闭按钮的点击监听器
 */
class DismissClickListener(
    private val fragment: LotteryRedPacketSucFragment
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        fragment.dispatchResult(-2)
        fragment.dismissAllowingStateLoss()
    }
}
