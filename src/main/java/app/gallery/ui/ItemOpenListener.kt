/*
 * Item click listener for the preview activity that opens a video preview dialog, titled after the
 * tapped page, on the activity's fragment manager.
 */
package app.gallery.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.data.model3.Page
import app.album.dialog.VideoPreviewDialog
import app.gallery.preview.PreviewActivity

class ItemOpenListener(@JvmField val activity: PreviewActivity) : OnItemClickListener<Page> {
    override fun onItemClick(view: View, position: Int, item: Page) {
        val companion: VideoPreviewDialog.Companion = VideoPreviewDialog.Companion
        // The title is read from the activity's own list at the clicked position rather than from
        // the passed item, and the non-null assertion throws if that title is null.
        val title: String = activity.items[position].title!!
        val dialog: VideoPreviewDialog = VideoPreviewDialog(title)
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        dialog.show(fragmentManager, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 223))
    }
}
