package com.vellafen.module.wifi.ui.detail

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.model.UpdateInfo
import app.network.throttle.Router
import app.wifi.connect.viewmodel.WifiViewModel
import app.wifi.connect.viewmodel.WifiViewModelFactory
import app.network.receiver.ConnectionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WifiDetailFragmentTest {

    @Test
    fun detailPageIsOpenedByAHiddenRouteAndStopsWhenItsViewsAreMade() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val cafe = ConnectionInfo("Cafe", "aa", -75, false, false, "[WPA2-PSK-CCMP]")
        // The menu's detail item (1005) opens the page by a hidden route: ARouter.build("") throws (Router.kt:29)
        val model = ViewModelProvider(activity, WifiViewModelFactory())[WifiViewModel::class.java]
        val route = assertThrows(RuntimeException::class.java) { model.handleItemClick(activity, UpdateInfo(1005), cafe) }
        assertTrue(route.stackTrace.any { it.className == Router::class.java.name })

        // The network comes under the page's argument key, a hidden string ("")
        val page = WifiDetailFragment().apply {
            arguments = bundleOf("" to cafe)
        }
        // The binder mapper takes the page's layout by its hidden root tag, and the binding then finds no
        // root under a layout tag (DetailBinding.java)
        val error = assertThrows(NullPointerException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        assertEquals("app.wifi.binding.DetailBinding", error.stackTrace.first { it.className.startsWith("app.") }.className)
    }
}
