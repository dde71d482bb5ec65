/*
 * Drives the countdown label of PhraseWrongTipsDialog: tick n shows total minus n minus 1, and on
 * the last tick the label is blanked and the container shown.
 */
package app.ad.countdown.dialog

import android.view.View

class CountdownTickFragmentLambda(
    private val owner: PhraseWrongTipsDialog,
    private val total: Long
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        val remain = total - tick - 1
        owner.binding.countdownText.text = remain.toString()
        if (tick == total - 1) {
            owner.binding.countdownText.text = ""
            owner.binding.container.visibility = View.VISIBLE
        }
    }
}
