/*
 * Called with each tick index; it shows the remaining count and, on the last tick, turns the label
 * into an enabled close button.
 */
package app.ad.countdown.dialog

import app.ad.countdown.dialog.GiftBigDialogFragment as PasswordDialogFragment
import app.ad.lottery.countdown.R

class CountdownTick(val dialog: PasswordDialogFragment, val countDownSize: Long) : (Long) -> Unit {
    override fun invoke(value: Long) {
        // Example: with size 5, tick 0 shows 4 and tick 4 shows 0.
        dialog.binding.countdownText.text = (countDownSize - value - 1).toString()
        if (value == countDownSize - 1) {
            dialog.binding.countdownText.apply {
                isEnabled = true
                text = ""
                setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
            }
        }
    }
}
