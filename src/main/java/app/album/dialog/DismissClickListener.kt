/*
 * Dismisses the given dialog when the view is clicked.
 */
package app.album.dialog

import android.view.View

class DismissClickListener(val dialog: RecycledConfirmFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
