package com.mc.cpyr.lib_common.dialog.vest

import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.award.model.GaugeController
import app.base.ui.core.dialog.BaseDialogFragment
import app.common.lib.res.databinding.DialogRedPacketBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedPacketDialogTest {

    @Test
    fun redPacketShowsItsGoalAndGaugeStopsOnTheHiddenColourAndCloseAnswersNegative() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RedPacketDialog()
        val results = ArrayList<Int>()
        dialog.showForResult(activity.supportFragmentManager, "red").subscribe { results.add(it) }
        // the money counts up through RedPacketTextObserver, whose highlight colour is a hidden string:
        // Color.parseColor("") throws as soon as the first amount shows
        val stop = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        assertTrue(stop.toString(), stop is StringIndexOutOfBoundsException)
        assertTrue(stop!!.stackTrace.any { it.className.endsWith("RedPacketTextObserver") })

        val binding = dialog.binding as DialogRedPacketBinding
        // no amount given: the goal line and the empty gauge show
        assertEquals("满0", binding.tvMax.text.toString())
        assertEquals(0, binding.cashProgress.binding.progressBar.progress)

        binding.ivClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(DialogInterface.BUTTON_NEGATIVE), results)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun awardWithdrawAndMoneyTaskDialogsStopOnTheirHiddenColoursOnceShown() {
        val server = System.setProperty("app.server.url", "http://127.0.0.1:9/") // nothing answers there
        try {
            val gauge = GaugeController.getInstance()
            val deadline = System.currentTimeMillis() + 20_000
            while (gauge.value == 0f && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // the gauge is one per process: leave it quota below its maximum for the dialogs to show
            val taken = maxOf(0f, gauge.value - (gauge.state.valueC - 1f))
            gauge.addProgress(-taken)
            // all show (the award and withdraw dialogs once the gauge has quota) and colour their amounts with hidden strings: Color.parseColor("")
            for ((dialog, where) in listOf<Pair<BaseDialogFragment, String>>(
                AwardDialog() to "updateRewardText", WithdrawCashDialog() to "onActivityCreated",
                MoneyTaskDialog() to "onActivityCreated"
            )) {
                val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
                dialog.show(activity.supportFragmentManager, where)
                val stop = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
                assertTrue(stop.toString(), stop is StringIndexOutOfBoundsException)
                assertTrue(stop!!.stackTrace.joinToString(), stop.stackTrace.any { it.className == dialog.javaClass.name && it.methodName == where })
            }
            gauge.addProgress(taken)
        } finally {
            if (server == null) System.clearProperty("app.server.url") else System.setProperty("app.server.url", server)
        }
    }
}
