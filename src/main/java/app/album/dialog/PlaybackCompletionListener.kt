/*
 * When playback finishes, suspends the dialog's player view, then dismisses the dialog.
 */
package app.album.dialog

import android.media.MediaPlayer

class PlaybackCompletionListener(val dialog: VideoPreviewDialog) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        VideoPreviewDialog.getBinding(dialog).playerView.suspend()
        dialog.dismiss()
    }
}
