/*
 * Fakes a connected Wi-Fi network named Home through the connectivity and Wi-Fi shadows, then adds
 * WifiHeaderFragment to an activity. Pumping the looper is expected to throw ClassCastException
 * while the tile rows are drawn. The SSID text and the adapter's tile list are already set by
 * then, and the test checks those.
 */
package app.home.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cache.model.UpdateInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiHeaderFragmentTest {

    @Test
    fun headerShowsTheConnectedNetworkAndTheFirstTwoTiles() {
        val app = RuntimeEnvironment.getApplication()
        // Active network of type Wi-Fi, connected and available.
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(wifi)
        val wifiInfo: WifiInfo = ShadowWifiInfo.newInstance()
        // The SSID the header should show.
        shadowOf(wifiInfo).setSSID("Home")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val header = WifiHeaderFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, header).commitNow()
        // The tiles' rows are bound by their layout's hidden tag, which names another module's layout
        // (BindingRecyclerAdapter.kt:20): drawing them stops at MenuHeaderAdapter.kt:36
        assertThrows(ClassCastException::class.java) {
            // Up to 200 rounds of a 10 ms sleep plus a looper idle, so background results can post
            // back; the expected exception ends the loop early.
            repeat(200) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        }

        assertEquals("Home", header.mBinding.tvSsid.text.toString())
        // The adapter items are UpdateInfo, and their types must be 12 then 11, in that order.
        assertEquals(listOf(12, 11), header.wifiAdapter.items.map { (it as UpdateInfo).type })
    }
}
