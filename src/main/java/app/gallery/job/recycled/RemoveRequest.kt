/*
 * Bundles a Record, a Context and an optional status callback for a removal; the record is exposed
 * only as Any.
 */
package app.gallery.job.recycled

import android.content.Context
import app.http.cookie.Record
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

class RemoveRequest(
    record: Record,
    val context: Context,
    val callback: ((RemoveStatus) -> Unit)?
) {
    val record: Any = record
}
