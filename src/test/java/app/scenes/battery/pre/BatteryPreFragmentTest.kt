/*
 * Mounts the battery prompt fragment after a wifi news card has been set on the shared popup view
 * model. It checks the card's image, the hidden second button, and that the confirm button answers
 * the callback only once.
 */
package app.scenes.battery.pre

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.popup.AdLoadViewModel
import app.news.popup.NewsWifiPopup
import app.screen.model.TriConsumer
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import popup.flow.scenes.FlowPopupArgs

@RunWith(RobolectricTestRunner::class)
class BatteryPreFragmentTest {

    @Test
    fun batteryPromptShowsTheCardAndItsButtonAnswersOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = ViewModelProvider(activity)[AdLoadViewModel::class.java]
        popup.setup(FlowPopupArgs(2, false))
        // The card is set on the activity-scoped view model before the fragment is added, so the
        // card is already in place when the fragment is shown.
        popup.showCard(NewsWifiPopup())
        val answers = mutableListOf<Pair<Boolean, Int>>()
        // as a news card makes its prompt (NewsPopupPage.createFragment)
        val page = BatteryPreFragment.newInstance(TriConsumer<Fragment, Boolean, Int> { _, go, which -> answers += go to which })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // the card's image; it has no second button text, so that button is hidden
        assertEquals(R.drawable.news_tp_pop_wifi, shadowOf(page.binding.icon.drawable).createdFromResId)
        assertEquals(View.GONE, page.binding.taskButton.visibility)

        page.binding.confirmButton.performClick()
        // The second click must add nothing, because the callback is cleared after the first
        // answer, as the null check below confirms.
        page.binding.confirmButton.performClick()
        // The single answer carries true and index 1, the values the confirm button reports.
        assertEquals(listOf(true to 1), answers)
        assertNull(page.pendingCallback)
    }
}
