/*
 * Shows the video preview dialog for a path and checks it through Robolectric's ShadowVideoView.
 * The player receives the path and starts, and either the close button or a completion callback
 * removes the dialog. Each step is followed by idling the main looper, so the show and dismiss
 * transactions actually run.
 */
package app.album.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class VideoPreviewDialogTest {

    @Test
    fun playsThePathAndCloseStopsAndDismisses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = VideoPreviewDialog("/sdcard/DCIM/VID_1.mp4")
        dialog.show(activity.supportFragmentManager, "video")
        shadowOf(Looper.getMainLooper()).idle()

        // The binding is fetched through the companion's getBinding, and the shadow records the
        // last video path and playback state set on the view.
        val player = shadowOf(VideoPreviewDialog.getBinding(dialog).playerView)
        assertEquals("/sdcard/DCIM/VID_1.mp4", player.videoPath)
        assertEquals(ShadowVideoView.START, player.currentVideoState)

        VideoPreviewDialog.getBinding(dialog).closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After close the shadow reports SUSPEND, and isAdded being false shows the dismiss was
        // committed.
        assertEquals(ShadowVideoView.SUSPEND, player.currentVideoState)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun completionDismisses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = VideoPreviewDialog("/sdcard/DCIM/VID_2.mp4")
        dialog.show(activity.supportFragmentManager, "video")
        shadowOf(Looper.getMainLooper()).idle()

        // The test passes null for the MediaPlayer, and the dismiss still happens.
        shadowOf(VideoPreviewDialog.getBinding(dialog).playerView).onCompletionListener.onCompletion(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
