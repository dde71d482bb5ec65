/*
 * Shows the finger hint over the action button once the button's next layout pass finishes;
 * PreSceneFragment registers this listener only when the button was not yet laid out.
 */
package app.ui.scenes

import android.view.View

import app.app.recents.lifecycle.module.databinding.SceneBinding
import app.ui.base.core.binding

class LayoutChangeListener(val fragment: PreSceneFragment) :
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
        // The listener removes itself first so that later layout passes do not show the hint
        // again.
        v.removeOnLayoutChangeListener(this)
        with(fragment) {
            // The hint is skipped if the fragment is no longer visible by the time layout
            // completes.
            if (isVisible) {
                fingerHelperView =
                    fingerHelper.show(
                        container = binding<SceneBinding>().container,
                        targetView = binding<SceneBinding>().actionButton,
                        size = 130f
                    )
            }
        }
    }


}
