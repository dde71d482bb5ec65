/*
 * Reveals the red-packet dialog's close view when a countdown value equals targetSecond minus one.
 */
package app.ad.countdown.dialog

import android.view.View
import app.common.lib.res.databinding.LotteryRedPacketBinding

class CountdownVisibilityAction(
    private val dialog: LotteryRedPacketFragment,
    private val targetSecond: Long
) : (Any?) -> Unit {

    override fun invoke(seconds: Any?) {

        val leftSec = seconds as Long?

        val expected = targetSecond - 1L

        // Example: with targetSecond 5, only the value 4 shows the view; null never matches.
        if (leftSec != expected) return

        val closeView = (dialog.binding as LotteryRedPacketBinding).closeView

        closeView.visibility = View.VISIBLE
    }
}
