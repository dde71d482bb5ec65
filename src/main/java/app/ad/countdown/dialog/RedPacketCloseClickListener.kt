/*
 * Click handler that sets result code -2 and dismisses the success dialog.
 */
package app.ad.countdown.dialog

import android.view.View

class RedPacketCloseClickListener(private val fragment: LotteryRedPacketSucFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }
}
