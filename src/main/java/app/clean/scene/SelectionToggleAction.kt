/*
 * Applies a checkbox change on a BatchConfig to the fragment's SelectionViewModel. Checking adds
 * the item's timestamp to selection.start and puts the item at the end of entries, while
 * unchecking subtracts the timestamp and removes the item. Either way, the whole selection is then
 * pushed through selections.update.
 */
package app.clean.scene

import app.config.model2.BatchConfig
import app.gallery.model.SelectionViewModel
import com.vellafen.module.tx.TxCleanFragment

class SelectionToggleAction(private val fragment: TxCleanFragment) : (Boolean, BatchConfig) -> Unit {
    override fun invoke(isChecked: Boolean, data: BatchConfig) {
        val model = fragment.mModel as SelectionViewModel
        if (isChecked) {
            model.selection.start += data.timestamp
            // Removing before adding keeps a checked item in entries only once and moves it to the
            // end.
            if (model.selection.entries?.contains(data) == true) {
                model.selection.entries?.remove(data)
            }
            model.selection.entries?.add(data)
        } else {
            model.selection.start -= data.timestamp
            if (model.selection.entries?.contains(data) == true) {
                model.selection.entries?.remove(data)
            }
        }
        model.selections.update(model.selection)
    }
}
