/*
 * Handles a check change in the popup radio group by clearing the view model's checked state and
 * then, for btnOne or btnTwo, mapping the listener's tag to one checked item index, logging a
 * screen event and dismissing the popup.
 */
package app.cleanup.appmanager.size

import android.widget.RadioGroup
import app.cleanup.appmanager.R
import app.track.EventReporter
import app.util.codec.StringDecoder as TextDecoder
import OOO0O00.oOOo00oO.o00Ooo0o
import host.cleanup.appmanager.AppManagerActivity

/**
 * Records the option chosen in the popup radio group for the given tag and dismisses the popup.
 */
class RadioTagListener(
    private val owner: AppManagerActivity,
    private val tag: String,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Clearing first drops any earlier choice before the new index is set; nothing is cleared
        // when the state value is null.
        owner.viewModel.checkedState.value?.clear()
        // Any other checked id still clears the state above but leaves the popup open.
        if (checkedId == R.id.btnOne) {
            when (tag) {
                // For btnOne the three tags map to indices 1, 5 and 3; an unmatched tag sets
                // nothing, yet the popup is still dismissed.
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 40) -> {
                    EventReporter.logScreen(TextDecoder.decode(byteArrayOf(), 187))
                    owner.viewModel.setItemChecked(1, true)
                }

                TextDecoder.decode(byteArrayOf(), 11) -> {
                    EventReporter.logScreen(o00Ooo0o.oo0OoOOo(byteArrayOf(), 67))
                    owner.viewModel.setItemChecked(5, true)
                }

                o00Ooo0o.oo0OoOOo(byteArrayOf(), 130) -> {
                    EventReporter.logScreen(o00Ooo0o.oo0OoOOo(byteArrayOf(), 124))
                    owner.viewModel.setItemChecked(3, true)
                }
            }
            owner.popupWindow?.dismiss()
        } else if (checkedId == R.id.btnTwo) {
            when (tag) {
                TextDecoder.decode(byteArrayOf(), 103) -> {
                    EventReporter.logScreen(TextDecoder.decode(byteArrayOf(), 184))
                    owner.viewModel.setItemChecked(4, true)
                }

                // This tag is the same one matched under btnOne, so it yields index 1 or 2
                // depending on the button.
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 40) -> {
                    EventReporter.logScreen(TextDecoder.decode(byteArrayOf(), 111))
                    owner.viewModel.setItemChecked(2, true)
                }

                o00Ooo0o.oo0OoOOo(byteArrayOf(), 213) -> {
                    EventReporter.logScreen(TextDecoder.decode(byteArrayOf(), 204))
                    owner.viewModel.setItemChecked(6, true)
                }
            }
            owner.popupWindow?.dismiss()
        }
    }
}
