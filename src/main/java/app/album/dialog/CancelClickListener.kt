package app.album.dialog

import android.view.View

/** The album picker's close button: closes the picker without a pick. */
class CancelClickListener(val dialog: AlbumDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
