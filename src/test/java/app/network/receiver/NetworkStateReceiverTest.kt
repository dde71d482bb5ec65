/*
 * Fakes an active, connected wifi network named Home through Robolectric's ConnectivityManager and
 * WifiManager shadows, then checks how NetworkData and NetworkStateReceiver handle it. NetworkData
 * loads the connection into connectInfoLiveData. A real NETWORK_STATE_CHANGED_ACTION broadcast
 * leaves networkEventLiveData null, while calling handleNetworkState directly fills it. The
 * shadows are set before loadConnectInfo because that call reads them.
 */
package app.network.receiver

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class NetworkStateReceiverTest {

    @Test
    fun networkDataRegistersTheReceiverAndLoadsTheWifiConnection() {
        val app = RuntimeEnvironment.getApplication()
        // newInstance takes the detailed state, network type, subtype, availability and state, so
        // this is a connected, available TYPE_WIFI network with subtype 0.
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(wifi)
        val wifiInfo: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setSSID("Home")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)

        val data = NetworkData.getInstance()
        data.loadConnectInfo()
        // Idling runs the work posted to the main thread, so the LiveData values read below are
        // current.
        shadowOf(Looper.getMainLooper()).idle()
        // NetworkData is one per process: it registered the receiver when a test first made it
        assertTrue(NetworkStateReceiver.registered.get())
        val info = data.connectInfoLiveData.value!!
        assertEquals(ConnectInfo.NetworkType.WIFI, info.networkType)
        assertEquals("Home", info.ssid)

        // The receiver's actions are hidden strings (NetworkStateReceiver.kt:34): a real event takes no branch
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi))
        shadowOf(Looper.getMainLooper()).idle()
        // Null here means no branch produced an event. Because NetworkData is shared across the
        // process, this also requires that no earlier test set a value.
        assertNull(data.networkEventLiveData.value)

        // Past that branch, its handler turns the network info into the event the dialogs watch
        NetworkStateReceiver().handleNetworkState(wifi)
        val event = data.networkEventLiveData.value!!
        assertEquals(NetworkState.CONNECTED, event.state)
        assertTrue(event.connected)
    }
}
