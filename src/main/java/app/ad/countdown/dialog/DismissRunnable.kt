/*
 * Runnable that sets result code -2, then dismisses the award dialog.
 */
package app.ad.countdown.dialog

class DismissRunnable(private val fragment: AwardDialogFragment) : Runnable {
    override fun run() {
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }
}
