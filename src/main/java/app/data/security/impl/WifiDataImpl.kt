/*
 * Reads and changes the device's WiFi through Android's system services, fetched from the app
 * context on each use. getConnectInfo sorts the active network into not connected, a mobile
 * generation, or WiFi with its name and addresses, and checkStatus builds on it. connect reuses a
 * saved configuration or builds one before enabling it. There is one instance per process.
 */
package app.data.security.impl

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.text.format.Formatter
import app.network.receiver.ConnectionInfo
import app.ui.context.getAppContext
import app.util2.WifiUtil
import com.vellafen.sceneslib.manager.network.ConnectInfo

/** The device's WiFi: the current connection, connecting, forgetting and scanning, on Android's managers. */
@SuppressLint("MissingPermission")
class WifiDataImpl private constructor() {

    val scanner = Scanner()

    inner class Scanner {
        // Asks the radio for a new scan; the results come by the scan broadcast
        fun startScan(): Boolean = wifiManager.startScan()

        // the signal boost's name for the scan it starts
        fun registryCheck(): Boolean = startScan()
    }

    /**
     * A getter, so every use fetches the service again instead of keeping it.
     */
    private val wifiManager: WifiManager
        get() = getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    fun getConnectInfo(): ConnectInfo {
        val cm = getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val active = cm.activeNetworkInfo
        // A missing or not yet connected network counts as NOT_CONNECTED; checkStatus is true for
        // every other result.
        if (active == null || !active.isConnected) return ConnectInfo(ConnectInfo.NetworkType.NOT_CONNECTED)
        if (active.type != ConnectivityManager.TYPE_WIFI) {
            // NR maps to 5G, LTE and IWLAN to 4G, and the five listed older subtypes to 2G. Every
            // other subtype, unknown included, falls to 3G.
            val type = when (active.subtype) {
                TelephonyManager.NETWORK_TYPE_NR -> ConnectInfo.NetworkType.MOBILE_5G
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> ConnectInfo.NetworkType.MOBILE_4G
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> ConnectInfo.NetworkType.MOBILE_2G
                else -> ConnectInfo.NetworkType.MOBILE_3G
            }
            return ConnectInfo(type)
        }
        val info = wifiManager.connectionInfo
        // WifiInfo reports a UTF-8 name inside double quotes, so they are stripped; a null info
        // gives an empty name.
        val ssid = info?.ssid.orEmpty().removeSurrounding("\"")
        // The name fills both of the first two name fields. A missing address or DHCP info is
        // formatted from 0, giving 0.0.0.0.
        return ConnectInfo(
            ConnectInfo.NetworkType.WIFI, ssid, ssid,
            Formatter.formatIpAddress(info?.ipAddress ?: 0),
            Formatter.formatIpAddress(wifiManager.dhcpInfo?.gateway ?: 0),
            info?.macAddress.orEmpty()
        )
    }

    // Adds the network with the given password (none for an open one) and joins it
    fun connect(info: ConnectionInfo, password: String): Boolean {
        // A saved configuration found by name wins. A new one needs the name in quotes, as
        // WifiConfiguration expects. Generation 1 gets no key, generation 2 gets a WEP key in slot
        // 0, and any other gets a pre-shared key.
        val config = WifiUtil.findConfiguredNetwork(info.ssid) ?: WifiConfiguration().apply {
            SSID = "\"${info.ssid}\""
            when (info.getNetworkGeneration()) {
                1 -> allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                2 -> { wepKeys[0] = "\"$password\""; allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE) }
                else -> preSharedKey = "\"$password\""
            }
        }
        // networkId is -1 for a configuration not yet added, so only then is it added. A -1 from
        // addNetwork stops before enableNetwork.
        val id = if (config.networkId == -1) wifiManager.addNetwork(config) else config.networkId
        return id != -1 && wifiManager.enableNetwork(id, true)
    }

    fun removeConnect(info: ConnectionInfo): Boolean = WifiUtil.forgetNetwork(info.ssid)

    fun onDisconnected(): Boolean = wifiManager.disconnect()

    fun checkStatus(): Boolean = getConnectInfo().networkType != ConnectInfo.NetworkType.NOT_CONNECTED

    companion object {
        private val instance by lazy { WifiDataImpl() }

        @JvmStatic
        fun instance(): WifiDataImpl = instance
    }
}
