package app.album.dialog

import android.view.View
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.album.dialog.AlbumDialogFragment as BucketDialog
import app.http.cookie.Cookie
import app.storage5.EventReporter
import app.util.codec.StringDecoder as StringConcatDecoder

/**
 * BucketSelectListener - Listener when a bucket is clicked
 * Reports the click, dismisses the dialog and passes the bucket on to the dialog's listener
 *
 * @param dialog The dialog that shows the buckets
 *
 */
class BucketSelectListener(val dialog: BucketDialog) : OnItemClickListener<Cookie> {

    override fun onItemClick(view: View, position: Int, item: Cookie) {
        val bucketName = StringBuilder()
        val event = StringConcatDecoder.concat(byteArrayOf(), 15, bucketName, item.value)
        EventReporter.reportEvent(event)

        dialog.dismiss()
        // Only buckets with a domain are passed on to the dialog's listener.
        if (item.domain.isNotEmpty()) {
            val staticIndex = dialog.adapter
            if (staticIndex != null) {
                staticIndex.onItemClick(view, position, item)
            }
        }
    }
}
