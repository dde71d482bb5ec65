package com.vellafen.module.wifi.ui.wifiList

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WifiListFragmentTest {

    @Test
    fun listPageStopsWhenItsViewsAreMade() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The binder mapper takes the page's layout by its hidden root tag, and the binding then finds no
        // root under a layout tag (WifiListBinding.java:49)
        val error = assertThrows(NullPointerException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, WifiListFragment()).commitNow()
        }
        assertEquals("app.wifi.binding.WifiListBinding", error.stackTrace.first { it.className.startsWith("app.") }.className)
    }
}
