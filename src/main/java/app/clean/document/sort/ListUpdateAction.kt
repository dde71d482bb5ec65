/*
 * Expands or collapses a group in the fragment's list, then resends the full list to the adapter.
 */
package app.clean.document.sort

import app.clean.document.sort.DocumentSortFragment as LotteryPageHolder

import app.config.model2.SelectionState

class ListUpdateAction(
    private val owner: LotteryPageHolder
) : (Boolean, SelectionState, Int) -> Unit {
    override fun invoke(expanded: Boolean, group: SelectionState, position: Int) {
        val view = owner.fragment
        if (expanded) {
            val adapterItems = view.adapterItems
            // Children follow the header: a header at position 3 puts the first child at index 4.
            adapterItems.addAll(position + 1, group.items)
        } else {
            view.adapterItems.removeAll(group.items)
        }
        view.adapter.setData(view.adapterItems)
        view.adapter.notifyDataSetChanged()
    }
}
