/*
 * Drives the close button of a CountDownCloseView. On each tick it shows and then decrements the
 * view's countDownTime. On finish it swaps the countdown text for the close icon and re-enables
 * the view.
 */
package reward.progress.ui

import android.os.CountDownTimer
import android.view.View
import com.mc.cpyr.lib_common.widgets.CountDownCloseView

class CloseCountdownTimer(val view: CountDownCloseView, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        CountDownCloseView.obtainLog(view).log(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 208))
        view.closeTimeText.visibility = View.GONE
        view.closeIcon.visibility = View.VISIBLE
        cancel()
        view.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        CountDownCloseView.obtainLog(view).log(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 116) + millisUntilFinished)
        // The shown number comes from the view's own counter, not from millisUntilFinished, and is
        // displayed before it is decremented.
        view.closeTimeText.text = (view.countDownTime).toString()
        view.countDownTime--
    }
}
