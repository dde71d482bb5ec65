package app.album.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.core.dialog.BaseDialogFragment
import app.gallery.ui.binding.ListItem

/**
 * Plays a video of the recycle bin on Android's own VideoView; the dialog closes when playback
 * completes or fails, or when the close button stops it.
 */
class VideoPreviewDialog(private val path: String) : BaseDialogFragment() {

    lateinit var binding: ListItem

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ListItem.inflate(inflater, container, false)
        binding.playerView.setOnCompletionListener(PlaybackCompletionListener(this))
        binding.playerView.setOnErrorListener(PlayerErrorDismissListener(this))
        binding.closeButton.setOnClickListener(StopPlaybackClickListener(this))
        binding.playerView.setVideoPath(path)
        binding.playerView.start()
        return binding
    }

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    companion object {
        fun getBinding(dialog: VideoPreviewDialog): ListItem = dialog.binding
    }
}
