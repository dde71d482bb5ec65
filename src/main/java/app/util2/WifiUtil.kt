/*
 * Wraps the system WifiManager to look up and remove saved networks, read and toggle the WiFi
 * radio, and open a settings screen. Every call fetches the manager anew through the wifiManager
 * getter, which throws if the service lookup returns null. The state read and the toggle catch
 * exceptions and report false. forgetNetwork logs and returns false when no configuration matches
 * or the removal fails.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

import app.ui.context.getAppContext
import app.core.log.Logs
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

object WifiUtil {
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun findConfiguredNetwork(ssid: String): WifiConfiguration? {
        // Saved configurations hold SSIDs inside double quotes, so MyNet is compared as "MyNet". A
        // null configuration list yields null.
        val quotedSsid = "\"$ssid\""
        wifiManager.configuredNetworks?.forEach { config ->
            if (config.SSID == quotedSsid) {
                return config
            }
        }
        return null
    }

    @JvmStatic
    fun forgetNetwork(ssid: String): Boolean {
        return findConfiguredNetwork(ssid)?.let { config ->
            val manager = wifiManager
            // The configuration is saved only after a successful removal, so the removal persists.
            val success = manager.removeNetwork(config.networkId).also {
                if (it) manager.saveConfiguration()
            }
            if (!success) Logs.d(
                StringDecoder.decode(byteArrayOf(), 137),
                TextDecoder.decode(byteArrayOf(), 37)
            )
            success
        } ?: run {
            Logs.d(
                TextDecoder.decode(byteArrayOf(), 196),
                TextDecoder.decode(byteArrayOf(), 92) + ssid
            )
            false
        }
    }

    @JvmStatic
    fun openWifiSettings() {
        val intent =
            Intent(TextDecoder.decode(byteArrayOf(), 162)).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        getAppContext().startActivity(intent)
    }

    @JvmStatic
    val wifiManager: WifiManager
        get() = (getAppContext().getSystemService(TextDecoder.decode(byteArrayOf(), 112))
            ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 63))) as WifiManager

    @JvmStatic
    val isWifiEnabled2: Boolean
        get() = try {
            wifiManager.isWifiEnabled
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    @JvmStatic
    @JvmName("wifiEnabled2")
    fun isWifiEnabled2() = isWifiEnabled2

    @JvmStatic
    fun setWifiEnabled2(enabled: Boolean): Boolean {
        return try {
            wifiManager.setWifiEnabled(enabled)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    init {
        // The decoded value is discarded.
        TextDecoder.decode(byteArrayOf(), 34)
    }
}
