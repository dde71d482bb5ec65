/*
 * Checks that the Wi-Fi detail view model builds rows from a scanned network and adds address rows
 * only when that network is the one the device is connected to. The test first loads a network the
 * device is not on. It then makes the shadowed ConnectivityManager and WifiManager report a
 * connected Wi-Fi named "Home" and loads a matching network through the same model, so the second
 * list replaces the first.
 */
package app.wifi.detail

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.network.receiver.ConnectionInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiDetailTest {

    @Test
    fun rowsAddTheAddressesOnlyForTheCurrentNetwork() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The factory-built model is scoped to the activity, so both loads below write into the
        // same items LiveData.
        val model = ViewModelProvider(activity, WifiDetailViewModelFactory()).get(WifiDetailViewModel::class.java)

        val cafe = ConnectionInfo("Cafe", "aa", -75, false, false, "[WPA2-PSK-CCMP]")
        // runBlocking waits for the load, so items.value is already set when the asserts read it.
        runBlocking { LoadWifiDetailsCoroutine(model, cafe).invokeSuspend() }
        // Nothing is connected yet, so Cafe gets only row types 1 to 3, and the first row is
        // tagged with its SSID.
        assertEquals(listOf(1, 2, 3), model.items.value!!.map { it.type })
        assertEquals("Cafe", model.items.value!![0].tag)

        // Reports an active, connected Wi-Fi network; with the WifiInfo below, it makes "Home" the
        // current network.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val wifiInfo: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setSSID("Home")
        shadowOf(wifiInfo).setMacAddress("02:11:22:33:44:55")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)

        val home = ConnectionInfo("Home", "bb", -55, true, true, "[ESS]")
        runBlocking { LoadWifiDetailsCoroutine(model, home).invokeSuspend() }
        val rows = model.items.value!!
        // Because the SSID matches the connection, three more rows follow; the sixth (index 5)
        // carries the MAC address set on the WifiInfo.
        assertEquals(listOf(1, 2, 3, 4, 5, 6), rows.map { it.type })
        assertEquals("02:11:22:33:44:55", rows[5].tag)
    }
}
