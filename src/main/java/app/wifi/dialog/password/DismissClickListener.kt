/*
 * Runs the dialog's secondary click listener, when set, then always dismisses the dialog.
 */
package app.wifi.dialog.password

import android.view.View

/**
 * 解散点击侦听器
 */
class DismissClickListener(
    val dialog: WifiPasswordDialogFragment
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.secondaryClickListener?.onClick(v)
        dialog.dismiss()
    }
}
