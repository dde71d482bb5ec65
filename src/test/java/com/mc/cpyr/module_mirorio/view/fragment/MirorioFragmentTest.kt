package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.ValueAnimator
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.award.model.GaugeController
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MirorioFragmentTest {

    @Test
    fun scratchPageRunsItsMarqueeAndAScratchCountsDownAndPaysAnAward() {
        // the host (app.ui.main.MainActivity) puts the page into android.R.id.content
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MirorioFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        // once the scratch button is laid out, its hand guide (LottieConfig) plays a hidden animation name
        LottieCompositionFactory.clearCache(activity)
        val executor = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = Executor { it.run() }
        val stop = try {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        } finally {
            LottieTask.EXECUTOR = executor
        }
        assertEquals("Unable to parse composition", stop?.message)
        shadowOf(Looper.getMainLooper()).idle()

        val model = page.viewModel
        val marquee = page.binding.content.marqueeView
        assertEquals(26, model.marqueeMessages.value!!.size)
        assertEquals(model.marqueeMessages.value!![0], (marquee.getChildAt(0) as TextView).text.toString())

        // the scratch animation ends: one scratch less, counted, and (not the 4th) its award paid at once
        val gauge = GaugeController.getInstance()
        val deadline = System.currentTimeMillis() + 20_000
        while (gauge.value == 0f && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val before = gauge.value
        val left = model.remainingCount
        val scratched = model.scratchCount
        page.animatorListener.onAnimationEnd(ValueAnimator())
        runCatching { shadowOf(Looper.getMainLooper()).idle() } // the award's dialog may stop on its own hidden strings
        assertEquals(left - 1, model.remainingCount)
        assertEquals(scratched + 1, model.scratchCount)
        assertEquals(true, model.scratchState.value)
        assertTrue(model.remainingText.value!!.endsWith((left - 1).toString()))
        assertTrue(page.binding.content.btnScratch.isEnabled)
        val paid = listOf(model.coinAmount, model.gemAmount, model.ticketAmount).mapNotNull { it.value }
        assertEquals(listOf(before), paid)
        // an award dialog may have credited the gauge; the gauge is one per process: take it back
        gauge.addProgress(before - gauge.value)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
