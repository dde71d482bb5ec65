package app.scenes.task.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.popup.AdLoadViewModel
import app.cache.store.NamedPredicate
import app.news.popup.NewsWifiPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import popup.flow.scenes.FlowPopupArgs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TaskFragmentTest {

    @Test
    fun popupCardRunsItsStepsOneAfterTheOtherThenGoesOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = ViewModelProvider(activity)[AdLoadViewModel::class.java]
        // as the flow opens the popup for a news card: its args, then the card (the WiFi card, three steps)
        popup.setup(FlowPopupArgs(2, false))
        popup.showCard(NewsWifiPopup())
        var done = false
        val page = popup.scene.createAnimFragment { done = true }
        assertTrue(page is TaskFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // the rows show at once; the first step runs, the others wait
        val steps = popup.itemsLiveData.value!!.map { it as NamedPredicate }
        assertEquals(3, (page as TaskFragment).binding.taskList.adapter!!.itemCount)
        assertEquals(listOf(2, 1, 1), steps.map { it.generation })
        assertFalse(done)

        // each step takes 700 ms; after the last the page hands on to the scene's next step
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200))
        assertEquals(listOf(3, 3, 3), steps.map { it.generation })
        assertEquals(true, popup.loadedLiveData.value!!.payload)
        assertTrue(done)
    }
}
