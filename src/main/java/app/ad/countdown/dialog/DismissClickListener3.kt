/*
 * Click handler that sets result code -2, then dismisses the dialog even if its state was already
 * saved.
 */
package app.ad.countdown.dialog

import app.ad.countdown.dialog.GiftBigDialogFragment as PasswordDialogFragment
import android.view.View

class DismissClickListener3(private val fragment: PasswordDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.finishWithResult(-2)
        fragment.dismissAllowingStateLoss()
    }
}
