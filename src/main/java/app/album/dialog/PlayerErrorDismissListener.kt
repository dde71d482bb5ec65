/*
 * On a player error, dismisses the dialog and returns false, reporting the error as not handled.
 */
package app.album.dialog

import android.media.MediaPlayer

class PlayerErrorDismissListener(val dialog: VideoPreviewDialog) :
    MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        dialog.dismiss()
        return false
    }
}
