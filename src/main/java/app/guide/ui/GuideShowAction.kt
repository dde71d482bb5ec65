/*
 * Queues the guide on the view model's scope through GuideHelper, wrapping this action, and
 * returns true without waiting.
 */
package app.guide.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.guide.GuideHelper
import androidx.lifecycle.viewModelScope

/**
 * 显示引导
 */
class GuideShowAction(
    val holder: GuideViewModel,
    val view: View,
    val activity: FragmentActivity,
) : () -> Any {
    override fun invoke(): Any {
        GuideHelper.enqueue(holder.viewModelScope, view, GuideShowAction2(this))
        return true
    }
}
