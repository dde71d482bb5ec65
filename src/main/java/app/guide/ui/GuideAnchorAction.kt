/*
 * Callable that asks GuideHelper to show a guide on the view within the owner's viewModelScope,
 * passing itself into GuideSetupAction.
 */
package app.guide.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.guide.GuideHelper

class GuideAnchorAction(
    val owner: GuideViewModel,
    val view: View,
    val activity: FragmentActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        GuideHelper.showGuide(
            owner.viewModelScope,
            view,
            GuideSetupAction(this)
        )
        // Returns true on every call.
        return true
    }
}
