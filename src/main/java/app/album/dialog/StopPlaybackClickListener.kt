/*
 * On click, stops playback, suspends the player view and dismisses the dialog. Stopping comes
 * before suspending, and both happen before dismissal.
 */
package app.album.dialog

import android.view.View

class StopPlaybackClickListener(val videoDialog: VideoPreviewDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        VideoPreviewDialog.getBinding(videoDialog).playerView.stopPlayback()
        VideoPreviewDialog.getBinding(videoDialog).playerView.suspend()
        videoDialog.dismiss()
    }
}
