/*
 * Reacts to a RemoveStatus for one Record in a GalleryActivity, choosing the branch by the enum's
 * ordinal rather than its constant name.
 */
package app.gallery.ui

import app.http.cookie.Record
import app.prefs.ScopeHelper
import com.vellafen.gallery.bean.GalleryConstants
import app.ui.GalleryActivity

class RemoveStatusHandler(
    private val viewModel: GalleryActivity,
    private val item: Record
) : Function1<GalleryConstants.RemoveStatus, Unit> {

    override fun invoke(status: GalleryConstants.RemoveStatus) {
        // Ordinal 0 launches a ListItem task only while the record is still selected. Ordinal 1
        // defers removal by storing it in onRemoved. Other ordinals do nothing. Reordering the
        // enum changes this mapping.
        when (status.ordinal) {
            0 -> {
                if (viewModel.selectedItems.contains(item)) {
                    ScopeHelper.launch(ListItem(viewModel, item, null))
                }
            }
            1 -> {
                viewModel.onRemoved = {
                    GalleryActivity.removeItem(viewModel, item)
                }
            }
        }
    }
}
