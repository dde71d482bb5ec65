/*
 * Saves a toggle's checked state in the view model's flags, under the key of the app at this
 * listener's fixed position, then refreshes the total size.
 */
package app.cleanup.ui.widget

import android.widget.CompoundButton

internal class CheckedChangeListener(
    private val adapter: AppManagerAdapter,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        adapter.viewModel.flags[adapter.apps.elementAt(
            position
        ).key] = isChecked
        adapter.refreshTotalSize()
    }
}
