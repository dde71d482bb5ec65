package app.news.popup

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.popup.AdLoadViewModel
import app.config.model.AdConfigEntry
import app.flow.FlowRunner
import app.fullscreen.page.FullscreenContainerActivity
import app.router.task.Task
import app.scenes.task.ui.TaskFragment
import cn.wpandroideb.lictsalloy.vs.R
import com.tz.gg.zz.popup.ui.PopupScenesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsPopupCardsTest {

    @Test
    fun theFlowsPopupPageTakesTheCardRegisteredUnderItsScene() {
        // A popup rule: its scene is hidden (""), so the popup provider's first branch gives scene 25
        // (PopupFragmentProvider.kt:49), the place of the screen-tool card in the popup registry.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(FlowRunner.start(from, "home", AdConfigEntry.PathRule(), object : Task { override fun execute() {} }))
        val host = Robolectric.buildActivity(FullscreenContainerActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.findFragmentById(android.R.id.content) is PopupScenesFragment)

        val popup = ViewModelProvider(host).get(AdLoadViewModel::class.java)
        assertEquals(25, popup.sceneId)
        assertTrue(popup.tracker is HighlightPopupScreen)
        assertEquals(R.drawable.img_pop_phone_screen, popup.tracker.iconRes())
        // the scene's middle page is then the card's steps
        assertTrue(popup.from.createAnimFragment {} is TaskFragment)
    }
}
