package com.vellafen.module.wifi.ui.detail

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.network.receiver.ConnectionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WifiDetailFragmentTest {

    @Test
    fun detailPageStopsWhenItsViewsAreMade() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The network comes under the page's argument key, a hidden string ("")
        val page = WifiDetailFragment().apply {
            arguments = bundleOf("" to ConnectionInfo("Cafe", "aa", -75, false, false, "[WPA2-PSK-CCMP]"))
        }
        // The binder mapper takes the page's layout by its hidden root tag, and the binding then finds no
        // root under a layout tag (DetailBinding.java)
        val error = assertThrows(NullPointerException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        assertEquals("app.wifi.binding.DetailBinding", error.stackTrace.first { it.className.startsWith("app.") }.className)
    }
}
