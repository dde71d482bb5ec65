/*
 * Checks which buttons CommonHeaderToolbar shows for its theme attribute, that back and wallet
 * taps reach its listener in tap order, and that a set wallet balance appears once its animation
 * has run.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.animation.ScaleFormatter
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonHeaderToolbarTest {

    @Test
    fun headerShowsItsButtonsByThemeAndReportsTheirClicks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val plain = CommonHeaderToolbar(activity)
        // The attribute set carries common_toolbar_theme = "1", as an inflated layout would.
        val withWallet = CommonHeaderToolbar(
            activity,
            Robolectric.buildAttributeSet().addAttribute(R.attr.common_toolbar_theme, "1").build()
        )
        // Only the themed toolbar is attached to the activity; the plain one is checked without
        // being attached.
        activity.setContentView(withWallet)
        val clicks = mutableListOf<String>()
        withWallet.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onBackClick() { clicks += "back" }
            override fun onWalletClick() { clicks += "wallet" }
        })

        // theme 0 shows only the back button; another shows the wallet too
        assertEquals(View.GONE, plain.getWalletView().visibility)
        assertEquals(View.VISIBLE, withWallet.getWalletView().visibility)
        withWallet.findViewById<View>(R.id.libcommon_toolbar_back)!!.performClick()
        withWallet.getWalletView().performClick()
        assertEquals(listOf("back", "wallet"), clicks)

        withWallet.setWalletBalance(5f)
        // Two simulated seconds let the balance update finish before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The expected text comes from ScaleFormatter with 2 as its second argument, so the check
        // follows that formatter's output for 5f and does not fix its own format.
        assertEquals(ScaleFormatter.formatScale(5f, 2), withWallet.getWalletView().binding.tvMoney.text.toString())
    }
}
