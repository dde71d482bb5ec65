package app.scenes.landing.vm

import android.os.Looper
import app.cache.model.TypedMessage
import app.screen.model.TriConsumer
import app.screen.model.ValueConsumer
import com.airbnb.lottie.LottieAnimationView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScenesViewModelTest {

    @Test
    fun runTaskRunsTheStepsThenWaitsForTheAdAtMostEightSeconds() {
        val model = ScenesViewModelFactory().create(ScenesViewModel::class.java)
        model.setSceneInfo(TypedMessage(4, null, "", "", ""))
        val group = model.taskLiveData.value!!
        val reports = ArrayList<Triple<Int, Int, Boolean>>()

        model.runTask(group, TriConsumer { total, index, going -> reports.add(Triple(total, index, going)) })
        // the network-speed scene's three steps take 700 ms each
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(listOf(Triple(3, 0, true), Triple(3, 1, true)), reports)
        // two steps done, the third running
        assertEquals(listOf(3, 3, 2), group.actions!!.map { it.revision })

        // no ad id (hidden string): the last report comes when the wait for the ad is over, 8 s after
        // the steps began (the scene counts in the wall clock, the steps in the test's)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000))
        assertEquals(2, reports.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700))
        assertEquals(Triple(3, 2, true), reports.last())
        assertEquals(false, model.state.value)
    }

    @Test
    fun eachEndAnimationReportsOnceToItsOwnCallback() {
        val model = ScenesViewModelFactory().create(ScenesViewModel::class.java)
        val view = LottieAnimationView(RuntimeEnvironment.getApplication())
        val first = ArrayList<Boolean>()
        val second = ArrayList<Boolean>()

        model.playEndAnim(view, ValueConsumer { first.add(it) })
        view.cancelAnimation()
        // the next animation on the same view reports to its own callback only
        model.playEndAnim(view, ValueConsumer { second.add(it) })
        view.cancelAnimation()
        assertEquals(listOf(true), first)
        assertEquals(listOf(true), second)
    }
}
