/*
 * Forwards a click to the dialog's primary listener, if one is set, then dismisses the dialog.
 */
package app.wifi.dialog.password

import android.view.View

internal class DialogClickListener(
    @JvmField val dialog: WifiPasswordDialogFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.primaryClickListener?.onClick(v)
        dialog.dismiss()
    }
}
