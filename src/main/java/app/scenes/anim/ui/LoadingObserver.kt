/*
 * Reacts to loading-state changes from the scene view model by toggling the fragment's bottom bar.
 * Each emitted value must be a non-null Boolean, or the cast throws.
 */
package app.scenes.anim.ui

import android.view.View
import androidx.lifecycle.Observer

internal class LoadingObserver<T>(val fragment: ScenesAnimFragment): Observer<Any?> {
    override fun onChanged(t: Any?) {
        if (t as Boolean) {
            ScenesAnimFragment.bindingOf(fragment).bottomBar.tvAction.visibility = View.VISIBLE
        } else {
            if (ScenesAnimFragment.bindingOf(fragment).bottomBar.tvAction.visibility == View.VISIBLE) {
                ScenesAnimFragment.bindingOf(fragment).bottomBar.root.visibility = View.INVISIBLE
            }
        }
    }
}
