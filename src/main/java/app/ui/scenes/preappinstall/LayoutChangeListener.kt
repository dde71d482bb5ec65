/*
 * Waits for the button's layout to finish, then shows the finger hint once and stores it on the
 * fragment.
 */
package app.ui.scenes.preappinstall

import android.view.View

internal class LayoutChangeListener(private val fragment: PreInstallFragment) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so that later layout passes don't add more hints.
        v.removeOnLayoutChangeListener(this)
        // The fragment may have been hidden before the layout finished.
        if (fragment.isVisible) {
            fragment.fingerHint = with(fragment) {
                fingerHelper.show(
                    binding.container,
                    binding.button,
                    offsetY = 130f
                )
            }
        }
    }
}
