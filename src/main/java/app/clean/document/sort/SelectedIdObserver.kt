/*
 * Reacts to each emitted type id by applying that sort mode to the fragment, but only when the id
 * is in the fragment's selectedIds; other ids are ignored.
 */
package app.clean.document.sort

import androidx.lifecycle.Observer

internal class SelectedIdObserver(
    private val fragment: DocumentSortFragment
) : Observer<Int> {
    override fun onChanged(typeId: Int) {
        val selIds = fragment.selectedIds
        if (selIds.contains(typeId)) {
            DocumentSortFragment.applySortMode(fragment, typeId)
        }
    }
}
