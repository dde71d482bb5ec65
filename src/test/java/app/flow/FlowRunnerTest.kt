package app.flow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.popup.AdLoadViewModel
import app.news.popup.HighlightPopupScreen
import app.scenes.task.ui.TaskFragment
import cn.wpandroideb.lictsalloy.vs.R
import app.config.model.AdConfigEntry
import app.flow.ui.ad.AdScheduler
import app.fullscreen.page.FullscreenContainerActivity
import app.router.task.Task
import com.tz.gg.zz.popup.ui.PopupScenesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowRunnerTest {

    private fun texts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    @Test
    fun plainAdRuleOpensTheAdPageAndAnUnknownRuleGoesStraightOn() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var next = 0
        val task = object : Task { override fun execute() { next++ } }

        val rule = AdConfigEntry.PathRule().apply { pathPrefix = SceneInfo.AD_SIMPLE }
        assertTrue(FlowRunner.start(from, "home", rule, task))
        val started = shadowOf(from).nextStartedActivity
        assertEquals(FullscreenContainerActivity::class.java.name, started.component!!.className)
        val host = Robolectric.buildActivity(FullscreenContainerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(page is AdScheduler)
        // its ad key is hidden (""), so no ad fills it; its close button ends the page
        val close = texts(page!!.requireView()).single { it.text == "Close" }
        close.performClick()
        assertTrue(host.isFinishing)
        assertEquals(0, next)

        // a step that can show no ad ends the flow there
        val noAd = AdConfigEntry.PathRule().apply { pathPrefix = SceneInfo.AD_CAN_NOT }
        assertFalse(FlowRunner.start(from, "home", noAd, task))
        assertEquals(0, next)

        val unknown = AdConfigEntry.PathRule().apply { pathPrefix = "no_such_page" }
        assertFalse(FlowRunner.start(from, "home", unknown, task))
        assertEquals(1, next)
    }

    @Test
    fun ruleWithAnEmptyPrefixOpensThePopupScenePage() {
        // every other page's prefix is hidden (""), so an empty prefix takes the first of them: the popup page
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val rule = AdConfigEntry.PathRule()
        assertTrue(FlowRunner.start(from, "home", rule, object : Task { override fun execute() {} }))
        val host = Robolectric.buildActivity(FullscreenContainerActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.findFragmentById(android.R.id.content) is PopupScenesFragment)
        // its scene names are hidden too, so its provider's first branch gives scene 25 (PopupFragmentProvider.kt:49):
        // the popup takes the news card registered there, the screen tool, whose steps are the scene's middle page
        val popup = ViewModelProvider(host).get(AdLoadViewModel::class.java)
        assertTrue(popup.tracker is HighlightPopupScreen)
        assertEquals(R.drawable.img_pop_phone_screen, popup.tracker.iconRes())
        assertTrue(popup.from.createAnimFragment {} is TaskFragment)
    }
}
