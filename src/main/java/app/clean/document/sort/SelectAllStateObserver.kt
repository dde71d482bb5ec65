/*
 * Enables or disables a VideoCleanFragment's clean and remove buttons from an observed selection
 * list. An empty list leaves both unclickable at half opacity, and any other list makes both
 * clickable at full opacity.
 */
package app.clean.document.sort

import androidx.lifecycle.Observer
import com.vellafen.module.cyleLor.VideoCleanFragment

class SelectAllStateObserver(val fragment: VideoCleanFragment) : Observer<Any> {

    /**
     * The value is cast to List, so an emission that is not a list throws ClassCastException.
     */
    override fun onChanged(o: Any) {
        // Nothing selected: dim and disable both action buttons
        if ((o as List<Any>).isEmpty()) {
            val cleanButton = fragment.getBinding().cleanButton
            cleanButton.isClickable = false
            val cleanButton1 = fragment.getBinding().cleanButton
            cleanButton1.alpha = 0.5f

            val removeButton = fragment.getBinding().removeButton
            removeButton.isClickable = false
            val removeButton1 = fragment.getBinding().removeButton
            removeButton1.alpha = 0.5f
        } else {
            val cleanButton = fragment.getBinding().cleanButton
            cleanButton.isClickable = true
            val cleanButton1 = fragment.getBinding().cleanButton
            cleanButton1.alpha = 1f

            val removeButton = fragment.getBinding().removeButton
            removeButton.isClickable = true
            val removeButton1 = fragment.getBinding().removeButton
            removeButton1.alpha = 1f
        }
    }
}
