/*
 * Opens the scene with the given id on click, sending a refresh event first when the id is 19.
 */
package app.scenes.landing.header

import android.view.View
import app.permission.autostart.common.EventReporter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

internal class SceneButtonClickListener(
        private val fragment: LandingHeaderReportFragment,
        private val scenesId: Int?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (scenesId == 19) {
            EventReporter.sendRefresh()
        }
        // A null id makes the click do nothing, and requireContext() throws if the fragment is
        // detached.
        scenesId?.let {
            ScenesManager.getInstance().showScene(fragment.requireContext(), it)

        }
    }
}
