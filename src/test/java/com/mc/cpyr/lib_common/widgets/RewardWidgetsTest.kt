/*
 * Checks four reward widgets placed in a plain activity. The close button counts down from 3 while
 * disabled, then hides its number, shows its icon and enables itself. The gold view adds its
 * amount to the process-wide gauge and shows the result in the gauge's format. The floating money
 * view reports each tap with its tag, text and countdown flag, and the marquee starts flipping
 * with its first message.
 */
package com.mc.cpyr.lib_common.widgets

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import app.award.model.GaugeController
import app.ui.marquee.anim.MarqueeStartRunnable
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RewardWidgetsTest {

    @Test
    fun closeButtonCountsDownThenShowsAndGoldViewAddsToTheGauge() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = LinearLayout(activity)
        val close = CountDownCloseView(activity)
        val gold = MySelfGoldView(activity)
        root.addView(close)
        root.addView(gold)
        activity.setContentView(root)
        // Attaching the views and idling starts the countdown, which then moves with simulated
        // time.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("3", close.closeTimeText.text.toString())
        assertFalse(close.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("2", close.closeTimeText.text.toString())
        // Three more simulated seconds take the count from 2 past 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, close.closeTimeText.visibility)
        assertEquals(View.VISIBLE, close.closeIcon.visibility)
        assertTrue(close.isEnabled)

        val gauge = GaugeController.getInstance()
        val deadline = System.currentTimeMillis() + 20_000
        // Waits up to 20 real seconds for the gauge to get a non-zero value, running the looper
        // between sleeps.
        while (gauge.value == 0f && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val before = gauge.value
        try {
            gold.setGoldNum(2f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // The expected value is capped at 90f: for example, 89.5 before gives 90, not 91.5.
            assertEquals(minOf(before + 2f, 90f), gauge.value, 0.001f)
            // the count-up shows the gauge's own format of the value
            assertEquals(gauge.formatValue(before + 2f), gold.myselfGold.text.toString())
        } finally {
            // Puts the gauge back, since every test in the process shares it.
            gauge.addProgress(before - gauge.value)
        }
    }

    @Test
    fun floatingMoneyReportsItsTapsAndMarqueeStartsOnItsFirstLine() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = LinearLayout(activity)
        val money = SuspenseMoneyView(activity)
        val marquee = MarqueeView(activity)
        root.addView(money)
        root.addView(marquee)
        activity.setContentView(root)

        val taps = ArrayList<List<Any>>()
        // The tag and amount set here come back in every tap report.
        money.setPositionTag("left")
        money.setMoney("0.3")
        money.setListener(object : SuspenseMoneyView.SuspenseMoneyClickListener {
            override fun onMoneyClick(view: View, positionTag: String, moneyTvText: String, countDownGroupVisibility: Boolean) {
                taps.add(listOf(view.id, positionTag, moneyTvText, countDownGroupVisibility))
            }
        })
        money.findViewById<View>(R.id.viewMoneyTv).performClick()
        money.performClick()
        // A tap on the inner text reports View.NO_ID with the countdown flag true; a tap on the
        // view itself reports viewMoneyBg with false.
        assertEquals(listOf(listOf(View.NO_ID, "left", "0.3", true), listOf(R.id.viewMoneyBg, "left", "0.3", false)), taps)

        marquee.setMessages(listOf("a", "b"))
        // Posts the start runnable with the marquee's own animation resources, so the idle below
        // runs it.
        marquee.post(MarqueeStartRunnable(marquee, marquee.inAnimResId, marquee.outAnimResId))
        shadowOf(Looper.getMainLooper()).idle()
        // The first child shows the first message, "a".
        assertEquals("a", (marquee.getChildAt(0) as TextView).text.toString())
        assertTrue(marquee.isFlipping)
    }
}
