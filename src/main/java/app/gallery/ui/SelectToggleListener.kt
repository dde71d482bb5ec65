/*
 * Toggles a Page in the shared VideoSelection on each click by copying the current list, adding or
 * removing the page, and publishing the copy.
 */
package app.gallery.ui

import android.view.View
import app.cleanup.adapter2.CleanupItemAdapter
import app.data.model3.Page
import app.video.selection.VideoSelection

class SelectToggleListener : CleanupItemAdapter.OnItemClickListener<Page> {

    override fun onItemClick(view: View, position: Int, item: Page) {
        val selection = VideoSelection.instance
        // The list held by selection.items is never edited in place. A null current value starts
        // from an empty list.
        val currentItems = ArrayList<Page>().apply {
            selection.items.current()?.let { addAll(it) }
        }

        // Membership uses Page equality, and remove drops only the first match.
        if (currentItems.contains(item)) {
            currentItems.remove(item)
        } else {
            currentItems.add(item)
        }

        selection.items.update(currentItems)
    }
}
