/*
 * Updates the close view on each tick of a countdown of totalCount steps, showing the steps left.
 * When the argument reaches totalCount - 1, it also enables the view and replaces the number with
 * the close icon.
 */
package app.ad.countdown.dialog

import app.ad.countdown.R
import app.common.lib.res.databinding.LotteryRedPacketSucBinding

class CountdownTickFunction(private val fragment: LotteryRedPacketSucFragment, private val totalCount: Long) : (Long) -> Unit {
    override fun invoke(millisUntilFinished: Long) {
        (fragment.binding as LotteryRedPacketSucBinding).closeView.text = (totalCount - millisUntilFinished - 1).toString()
        // On the last tick the countdown text turns into the close icon
        if (millisUntilFinished == totalCount - 1) {
            (fragment.binding as LotteryRedPacketSucBinding).closeView.isEnabled = true
            (fragment.binding as LotteryRedPacketSucBinding).closeView.text = ""
            (fragment.binding as LotteryRedPacketSucBinding).closeView.setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
        }
    }
}
