/*
 * Click handler that sets result code -2 and dismisses the red packet dialog.
 */
package app.ad.countdown.dialog

import android.view.View

class RedPacketDismissClickListener(private val fragment: LotteryRedPacketFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }
}
