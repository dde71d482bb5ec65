package app.cleanup.appmanager.size

import app.cleanup.ui.widget.AppManagerAdapter

/**
 * Selection listener that deliberately ignores callbacks.
 */
class NoOpIndexListener : AppManagerAdapter.SelectionListener {
    override fun onSelectionChanged(position: Int) = Unit
}
