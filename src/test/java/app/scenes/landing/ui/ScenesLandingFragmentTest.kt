package app.scenes.landing.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics.throttle.AppProxy
import app.cache.model.TypedMessage
import app.scenes.landing.header.DefaultHeaderFragment
import app.scenes.landing.header.LandingHeaderCleanFragment
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScenesLandingFragmentTest {

    @Test
    fun resultPageShowsTheScenePanelThenStopsOnTheCatalogue() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, ScenesViewModelFactory())[ScenesViewModel::class.java]
        model.setSceneInfo(TypedMessage(4, null, "", "", ""))
        // the speed style's header plays a Lottie asset whose name is hidden (SpeedHeaderFragment.kt:24)
        ScenesManager.getInstance().speedEnabled = false

        // the runner's last step puts the result page into its container; the page shows the scene
        // panel, then picks the scenes to offer next from the catalogue, which stops on the cool-down
        // scene's hidden tag colour (CoolingFunction.kt:38)
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ScenesLandingFragment.newInstance()).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(error.stackTrace.any { it.methodName == "showLanding" })
        // the panel of the page's random style: clean or news
        activity.supportFragmentManager.executePendingTransactions()
        val panel = activity.supportFragmentManager.findFragmentById(R.id.landing_scene_panel)
        assertTrue(panel is LandingHeaderCleanFragment || panel is DefaultHeaderFragment)
    }

    @Test
    fun resultPageWithSpeedAndCleanOffInReviewModeShowsTheDefaultPanel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity, ScenesViewModelFactory())[ScenesViewModel::class.java]
            .setSceneInfo(TypedMessage(4, null, "", "", ""))
        val manager = ScenesManager.getInstance()
        val speed = manager.speedEnabled
        val clean = manager.cleanEnabled
        manager.speedEnabled = false
        manager.cleanEnabled = false
        AppProxy.setTrackingAllowed(true)
        shadowOf(Looper.getMainLooper()).idle()
        try {
            // no style is on: the page still opens, then stops on the catalogue as above
            assertThrows(StringIndexOutOfBoundsException::class.java) {
                activity.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, ScenesLandingFragment.newInstance()).commitNow()
            }
            activity.supportFragmentManager.executePendingTransactions()
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landing_scene_panel) is DefaultHeaderFragment)
        } finally {
            manager.speedEnabled = speed
            manager.cleanEnabled = clean
            AppProxy.setTrackingAllowed(false)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
