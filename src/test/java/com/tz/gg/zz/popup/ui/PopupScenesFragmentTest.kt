package com.tz.gg.zz.popup.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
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
}
