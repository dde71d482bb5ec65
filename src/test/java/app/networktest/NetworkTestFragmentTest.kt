package app.networktest

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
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
class NetworkTestFragmentTest {

    @Test
    fun speedTestShowsTheNetworkThenStopsOnItsTitleColour() {
        val app = RuntimeEnvironment.getApplication()
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(wifi)
        val wifiInfo: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setSSID("Office")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = NetworkTestFragment()
        // Its title colour is a hidden string: Color.parseColor("") throws (NetworkTestFragment.kt:122)
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        assertEquals("initView", error.stackTrace.first { it.className.startsWith("app.") }.methodName)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Office", page.binding.tvNetworkName.text.toString())
    }
}
