package app.cleanup.ui.widget

import android.widget.CompoundButton
import o0OOO00.o000o00.o0O0OO0_2

internal class CheckedChangeListener(
    private val adapter: AppManagerAdapter,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        adapter.viewModel.flags[o0O0OO0_2.oo0oo00(
            adapter.apps,
            position
        ).key] = isChecked
        adapter.refreshTotalSize()
    }
}
