/*
 * Refreshes one list row when an index arrives. A null value becomes -1, so null and any index
 * outside the item list are ignored.
 */
package app.scenes.task.ui

import androidx.lifecycle.Observer

class ItemChangeObserver(
    private val fragment: TaskFragment
) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        val index = value ?: -1

        val itemCount = fragment.parentViewModel.items.size
        if (index >= 0 && itemCount > index) {
            fragment.parentViewModel.notifyItemChanged(index)
        }
    }
}
