package com.tz.gg.zz.popup.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ad.source.request.AdEntryList
import ad.source.request.AdSourceInfo
import app.ad.loader.impl.AdCache
import app.analytics.throttle.EventDispatcher
import app.core.api.event.ILifecycleSceneListener
import app.screen.model.Result2
import androidx.fragment.app.FragmentActivity
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import popup.flow.scenes.FlowPopupArgs

@RunWith(RobolectricTestRunner::class)
class PopupScenesFragmentTest {

    @Test
    fun popupWithNoStepAdsShowsItsCloseButtonAndEndsItsSteps() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // as the flow's popup provider makes it: a battery scene, buttons on, no step ads configured
        val args = FlowPopupArgs(13, false).apply { enabled = true }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PopupScenesFragment.newInstance(args)).commitNow()
        val root = activity.findViewById<View>(android.R.id.content)

        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.primaryButton).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.secondaryButton).visibility)
        // each step finds no ad for it and goes on; the last one done closes the popup
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun firstStepAdPageShowsTheAdAndReportsWithThePopupParams() {
        AdCache.instance.entries.setValue(Result2(0, "", AdEntryList(listOf(AdSourceInfo("popup_step", "", "pos_popup_step")))))
        val reported = ArrayList<Map<String, String>>()
        val recorder = object : ILifecycleSceneListener {
            override fun onEvent(event: String) {}
            override fun onEventWithParams(event: String, map: Map<String, String>) { reported.add(map) }
        }
        EventDispatcher.addListener(recorder)
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val args = FlowPopupArgs(13, false).apply { enabled = true; stepAdName1 = "popup_step"; flowKey = "flow-7" }
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, PopupScenesFragment.newInstance(args)).commitNow()
            shadowOf(Looper.getMainLooper()).idle()

            // the first step's page loads the ad into its native template and waits for it to close
            val page = activity.findViewById<ViewGroup>(R.id.fragmentContainer)
            assertTrue(texts(page).toString(), texts(page).contains("Ad"))
            assertFalse(activity.isFinishing)
            // its load is reported with the popup's params (the flow's key)
            assertTrue(reported.toString(), reported.any { it.containsValue("flow-7") })
        } finally {
            EventDispatcher.removeListener(recorder)
        }
    }

    @Test
    fun stepAdThatFailsEndsItsPageAndThePopupGoesOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the antivirus scene (23): no news card is registered under it, so its middle page is the scene animation
        val args = FlowPopupArgs(23, false).apply { enabled = true; stepAdName1 = "no_such_step_ad" }
        val stop = runCatching {
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, PopupScenesFragment.newInstance(args)).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()

        // the first step's ad fails, its status callback ends the step: the scene's step shows its other button
        // and hides the ad container; its animation page then stops on its hidden colour (ScenesAnimFragment.kt:37)
        assertTrue(stop?.stackTrace.orEmpty().any { it.className.endsWith("ScenesAnimFragment") })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.primaryButton).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.secondaryButton).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.contentContainer).visibility)
    }

    @Test
    fun closeButtonClosesThePopupWhileItsStepAdShows() {
        AdCache.instance.entries.setValue(Result2(0, "", AdEntryList(listOf(AdSourceInfo("popup_step", "", "pos_popup_step")))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val args = FlowPopupArgs(13, false).apply { enabled = true; stepAdName1 = "popup_step" }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PopupScenesFragment.newInstance(args)).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        // no full ad, so no exit ad is kept for later: the tap closes the popup
        activity.findViewById<View>(R.id.primaryButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theStepAdPageIsMadeAgainWhenTheScreenTurns() {
        AdCache.instance.entries.setValue(Result2(0, "", AdEntryList(listOf(AdSourceInfo("popup_step", "", "pos_popup_step")))))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val args = FlowPopupArgs(13, false).apply { enabled = true; stepAdName1 = "popup_step" }
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PopupScenesFragment.newInstance(args), "popup").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = controller.get().supportFragmentManager.findFragmentByTag("popup")!!
        // the page made again keeps its placement and shows its ad
        val pages = popup.childFragmentManager.fragments.filterIsInstance<app.ads.scene.PopupScene.AdPage>()
        assertTrue(pages.isNotEmpty())
        assertTrue(texts(pages.first().requireView()).contains("Ad"))
    }
}
