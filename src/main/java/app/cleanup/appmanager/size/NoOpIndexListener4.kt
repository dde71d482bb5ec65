/*
 * A selection listener that ignores every index it is given.
 */
package app.cleanup.appmanager.size

import app.cleanup.ui.widget.AppManagerAdapter

class NoOpIndexListener4: AppManagerAdapter.SelectionListener {
    override fun onSelectionChanged(index: Int) {

    }
}
