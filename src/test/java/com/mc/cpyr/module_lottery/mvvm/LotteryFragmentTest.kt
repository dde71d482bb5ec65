package com.mc.cpyr.module_lottery.mvvm

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.countdown.dialog.AwardDialogFragment
import app.ad.countdown.dialog.GiftBigDialogFragment
import app.ad.countdown.dialog.LotteryRedPacketFragment
import app.ad.countdown.schedule.AdScheduler
import app.award.model.GaugeController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LotteryFragmentTest {

    @Test
    fun aSpinCountsDownAStageAndTheWheelsStopOpensThePickedPrizesDialog() {
        // its route is a hidden string: the page is hosted as MainActivity hosts its pages
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = LotteryFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        val model = page.viewModel
        // no game server here: the saved wheel's request fails and the day's default wheel is taken
        // the prize dialogs show once the cash gauge has its value, below its cap (the gauge is one per process)
        val deadline = System.currentTimeMillis() + 20_000
        while ((model.lotteryInfo.value == null || !AdScheduler.isLoaded) && System.currentTimeMillis() < deadline) {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            Thread.sleep(50)
        }
        assertEquals(listOf(5, 10, 15), model.lotteryInfo.value!!.steps.map { it.weight })
        assertEquals(3, page.binding.includeDial.rvAwards.adapter!!.itemCount)
        val gauge = GaugeController.getInstance()
        val before = gauge.value
        gauge.addProgress(-before)

        page.binding.includeDial.btnSpin.performClick()
        assertEquals(29, model.countdown.value)
        assertEquals(1, model.lotteryInfo.value!!.steps[0].value) // the first stage counts the first five spins
        val prize = model.requestState.value!!.weight
        assertTrue(prize in listOf(60, 15, 25))

        // the wheel turns for two seconds, then its end opens the dialog of the prize the weighted pick chose
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) }
        assertEquals(1, page.prizeIndex)
        val expected: Class<*> = when (prize) {
            60 -> AwardDialogFragment::class.java
            25 -> GiftBigDialogFragment::class.java
            else -> LotteryRedPacketFragment::class.java
        }
        val shown: List<Class<*>> = activity.supportFragmentManager.fragments.map { it.javaClass }
        assertTrue(shown.toString(), expected in shown)
        gauge.addProgress(before - gauge.value)
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
    }
}
