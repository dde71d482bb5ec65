/*
 * Expands or collapses a group in the holder's display list when its selection toggles, then
 * passes the whole list to the adapter and redraws it.
 */
package app.clean.document.sort

import app.config.model2.SelectionState

class SelectionToggleLambda(
    private val holder: CyleLorFragment
) : Function3<Boolean, SelectionState, Int, Unit> {
    override fun invoke(isSelected: Boolean, state: SelectionState, position: Int) {
        val displayList = holder.displayList
        // selecting inserts the items right after the toggled position, deselecting removes them
        if (isSelected) {
            // With position 3, the group's items are inserted starting at index 4.
            displayList.addAll(position + 1, state.items)
        } else {
            // removeAll drops every equal element, so copies of these items elsewhere in the list
            // go too.
            displayList.removeAll(state.items)
        }
        holder.getAdapter().updateItems(holder.displayList)
        holder.getAdapter().notifyDataSetChanged()
    }
}
