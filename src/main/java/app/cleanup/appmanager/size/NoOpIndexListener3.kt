/*
 * Implements SelectionListener with an empty callback, so changes to the selected count have no
 * effect.
 */
package app.cleanup.appmanager.size

import app.cleanup.ui.widget.AppManagerAdapter.SelectionListener

class NoOpIndexListener3 :
    SelectionListener {
    override fun onSelectionChanged(selectedCount: Int) {
        // Selection changes are ignored.
    }
}
