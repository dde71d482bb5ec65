/*
 * Sets the scene info to type 12, marks the user as new on the shared ScenesManager, and shows
 * scene 12 in the SPEED style. Showing it is expected to throw StringIndexOutOfBoundsException
 * from LandingReportFragment's initView. The report fragment must still be attached to the
 * container. newUser is reset in finally because the manager is a singleton that later tests also
 * use.
 */
package app.landing.ui

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.model.TypedMessage
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LandingReportFragmentTest {

    @Test
    fun newUsersSpeedResultShowsTheReportWhichStopsPickingTheNextScene() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The scene info is put on the activity-scoped ScenesViewModel before the scene is shown.
        ViewModelProvider(activity, ScenesViewModelFactory())[ScenesViewModel::class.java]
            .setSceneInfo(TypedMessage(12, null, "", "", ""))
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val manager = ScenesManager.getInstance()
        manager.newUser = true
        try {
            // for a new user the speed scene (12) puts the report into the result page's scene panel; the report
            // offers a next scene from the catalogue, whose states stop on the speed scene's hidden colour
            // (VelocityLandingStyle.kt:69)
            val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
                manager.getScene(12)!!.showSceneFragment(activity, container, ScenesLandingStyle.SPEED)
                // Runs any transactions still pending, so a throw from them falls inside
                // assertThrows.
                activity.supportFragmentManager.executePendingTransactions()
            }
            assertTrue(error.stackTrace.any { it.className == LandingReportFragment::class.java.name && it.methodName == "initView" })
            // The fragment is in the container even though its initView threw.
            assertTrue(activity.supportFragmentManager.findFragmentById(container.id) is LandingReportFragment)
        } finally {
            manager.newUser = false
        }
    }
}
