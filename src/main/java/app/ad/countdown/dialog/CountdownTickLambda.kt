/*
 * Shows total minus tick minus 1, so with total 3 the ticks 0, 1, 2 display 2, 1, then blank; that
 * last tick also enables the label and reveals the hint view.
 */
package app.ad.countdown.dialog

import android.view.View

/** Each tick updates the countdown label. */
class CountdownTickLambda(
    private val owner: AwardDialogFragment,
    private val total: Long
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        val remain = total - tick - 1
        owner.binding.countdownText.text = remain.toString()
        if (tick == total - 1) {
            owner.binding.countdownText.isEnabled = true
            owner.binding.countdownText.text = ""
            owner.binding.hintView.visibility = View.VISIBLE
        }
    }
}
