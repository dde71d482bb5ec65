/*
 * Selection listener for AppManagerAdapter that ignores every change in selected count.
 */
package app.cleanup.appmanager.size

import app.cleanup.ui.widget.AppManagerAdapter

class NoOpIntListenerAlt : AppManagerAdapter.SelectionListener {
    override fun onSelectionChanged(selectedCount: Int) {
    }
}
