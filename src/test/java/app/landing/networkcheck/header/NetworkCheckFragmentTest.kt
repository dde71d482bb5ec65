/*
 * Fakes a connected Wi-Fi network named Lab, then adds NetworkCheckFragment and expects a
 * StringIndexOutOfBoundsException thrown from the fragment's initView. The page's AdLog model
 * still loads the connection, so its SSID is checked afterwards. connectingUntilAnimationStart is
 * then driven with a callback, which must run while items stays null, so no device list is
 * published.
 */
package app.landing.networkcheck.header

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class NetworkCheckFragmentTest {

    @Test
    fun networkCheckLoadsTheConnectionAndStopsOnItsHiddenColours() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val wifiInfo: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setSSID("Lab")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = NetworkCheckFragment()
        // The footer's colour is a hidden string: Color.parseColor("") throws (NetworkCheckFragment.kt:112)
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        // The first stack frame from the app's own classes must be initView, which places the
        // throw in view setup rather than in a later stage.
        assertEquals("initView", error.stackTrace.first { it.className.startsWith("app.") }.methodName)
        // Lets posted work finish so connectInfo holds the loaded connection.
        shadowOf(Looper.getMainLooper()).idle()
        // Both the wrapped value and its payload must be non-null here, or the test fails on the
        // double-bang.
        assertEquals("Lab", page.adLog.connectInfo.value!!.payload!!.ssid)

        // The device scan matches the address with a hidden pattern (NetworkCheckImpl.kt:21): no device is probed
        var scanned = false
        page.adLog.connectingUntilAnimationStart { scanned = true }
        shadowOf(Looper.getMainLooper()).idle()
        // The callback ran even though no device was probed.
        assertTrue(scanned)
        assertNull(page.adLog.items.value)
    }
}
