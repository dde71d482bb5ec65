/*
 * Closes the dialog with result -2, the value of DialogInterface.BUTTON_NEGATIVE, even after state
 * is saved.
 */
package app.ad.countdown.dialog

import app.ad.countdown.dialog.GiftBigDialogFragment as PasswordDialogFragment
import android.view.View

class DismissClickListener2(val dialog: PasswordDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
