/*
 * Runs a LotteryView wheel in a Robolectric activity through one spin, then a second tap inside
 * the throttle window, then a tap with the network flag off. The wheel's weighted picker gets a
 * fixed random source, so the spin's result is known before the tap. Events from the
 * LotteryTypeListener are collected in order and counted after each later tap. The network flag is
 * a process-wide value, so a finally block sets it back.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.lottery.wiring.listener.LotteryTypeListener
import cn.wpandroideb.lictsalloy.vs.R
import com.app.network.state.monitor.AppNetwork
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class LotteryViewTest {

    @Test
    fun spinLandsOnThePrizeTheWeightedPickChoseAndNeedsTheNetwork() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wheel = LotteryView(activity)
        activity.setContentView(wheel)
        val events = mutableListOf<String>()
        wheel.setLotteryAnimListener(object : LotteryTypeListener {
            override fun onTypeChosen(type: LotteryType) { events += "chosen $type" }
            override fun onTypeSelected(type: LotteryType) { events += "selected $type" }
        })
        wheel.setLotteryNum(3)
        // 60 gold, then 15 red packet, then 25 gift bag: a draw of 70 is the red packet
        wheel.weightedPicker.random = object : Random() {
            override fun nextBits(bitCount: Int) = 0
            override fun nextInt(until: Int) = 70
        }

        wheel.binding.ivClick.performClick()
        // Two seconds of looper time let the spin's delayed steps run to their end before the
        // listener events are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("chosen RED_PACKET", "selected RED_PACKET"), events)
        assertEquals(View.VISIBLE, wheel.binding.ivResult.visibility)
        assertEquals(315f, wheel.ratio) // where the red packet sits on the wheel

        wheel.binding.ivClick.performClick() // within the second: throttled
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, events.size)

        // Real time is slept here because the looper time moved forward above does not end the
        // throttle.
        Thread.sleep(1100)
        AppNetwork.flag = false
        try {
            wheel.binding.ivClick.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(2, events.size)
            // The toast carries a custom view, and its message is read from that view's second
            // child.
            val toast = ShadowToast.getLatestToast().view as android.view.ViewGroup
            assertEquals(activity.getString(R.string.network_cnn_err), (toast.getChildAt(1) as android.widget.TextView).text.toString())
        } finally {
            AppNetwork.flag = true
        }
    }
}
