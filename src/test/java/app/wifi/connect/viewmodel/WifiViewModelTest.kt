package app.wifi.connect.viewmodel

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.network.receiver.ConnectionInfo
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.WifiState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiViewModelTest {

    @Test
    fun listShowsTheStateRowsAndStopsAtTheSavedNetworks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, WifiViewModelFactory()).get(WifiViewModel::class.java)
        val app = RuntimeEnvironment.getApplication()

        model.updateWifiList(null)
        assertEquals(listOf(WifiState.TYPE_LOCATION_PERMISSION), model.scanResults.value)

        // The permission is checked under a hidden name (LocationUtil.kt:43): granted, it still reads as missing
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        model.updateWifiList(listOf(ConnectionInfo("Cafe", "aa", -70, false, false, "[WPA2]")))
        assertEquals(listOf(WifiState.TYPE_LOCATION_PERMISSION), model.scanResults.value)

        // The saved-network marks look up the WiFi manager by a hidden name (WifiUtil.kt:57): the rows
        // are marked connected, then it stops before they are sorted
        val scan = listOf(ConnectionInfo("Home", "bb", -80, false, false, "[ESS]"), ConnectionInfo("Cafe", "aa", -70, false, false, "[WPA2]"))
        assertThrows(NullPointerException::class.java) {
            runBlocking { model.ConnectWifiCoroutine(scan, ConnectInfo(ConnectInfo.NetworkType.WIFI, "Home")) }
        }
        assertEquals(true, scan[0].connected)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
