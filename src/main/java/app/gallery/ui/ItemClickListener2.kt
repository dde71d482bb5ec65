/*
 * Opens the preview activity's item sheet on click. Its delete action removes from VideoSelection
 * whichever page is at currentPosition when the action runs, and its third action does nothing.
 */
package app.gallery.ui

import android.view.View
import app.video.selection.VideoSelection
import app.gallery.preview.PreviewActivity
import app.util.codec.StringDecoder as TextDecoder

class ItemClickListener2(private val host: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.showItemSheet(
            path = TextDecoder.decode(byteArrayOf(), 114),
            del = {
                val item = host.items[host.currentPosition]
                VideoSelection.instance.remove(item)
            },
            EmptyAction
        )
    }
    object EmptyAction : () -> Unit {
        override fun invoke() {
        }

    }
}
