package app.scenes.landing2

import android.os.Looper
import app.cache.model.TypedMessage
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.screen.model.TriConsumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhoneSpeedScenesTest {

    @Test
    fun runnerRunsThePhoneSpeedUpStepsUntilTheScenesLineHitsItsHiddenColour() {
        // the runner's model takes scene 1 as ScenesActivity hands it its intent's scene
        val model = ScenesViewModelFactory().create(ScenesViewModel::class.java)
        model.setSceneInfo(TypedMessage(1, null, "", "", ""))
        val group = model.taskLiveData.value!!
        assertEquals(3, group.actions!!.size)
        val reports = ArrayList<Triple<Int, Int, Boolean>>()
        model.runTask(group, TriConsumer { total, index, going -> reports.add(Triple(total, index, going)) })

        // the apps scan step takes a second; the next step writes the scan's size into the scene's line,
        // whose used-storage colour is a hidden string (PhoneSpeedScenes.kt:58), so the run stops there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(listOf(Triple(3, 0, true)), reports)
        assertEquals(listOf(3, 2, 1), group.actions!!.map { it.revision })
    }
}
