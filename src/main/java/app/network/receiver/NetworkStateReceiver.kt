/*
 * Turns Android broadcasts into updates on the NetworkData singleton by comparing the intent
 * action with strings decoded at runtime. Connectivity broadcasts go through handleNetworkState,
 * which maps NetworkInfo.State onto NetworkState and flags Wi-Fi. Wi-Fi enable-state broadcasts go
 * through handleWifiState, which publishes a WifiState to wifiStateLiveData. Scan and error
 * broadcasts call NetworkData directly, and most branches log through LogHelper.logError first.
 */
package app.network.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.crash.report.LogHelper
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import java.util.concurrent.atomic.AtomicBoolean

class NetworkStateReceiver : BroadcastReceiver() {

    companion object {

        /**
         * One flag is shared by all instances and exposed to Java as a plain static field. Being
         * atomic, it can be compare-and-set from any thread without a lock.
         */
        @JvmField
        val registered = AtomicBoolean(false)

        init {
            // Decoded once when the class loads; the result is not used
            StringDecoder.decode(byteArrayOf(), 131)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        intent ?: return

        val action = intent.action ?: return
        LogHelper.logError(TextDecoder.decode(byteArrayOf(), 213), TextDecoder.decode(byteArrayOf(), 196) + action)
        // Every branch key is decoded again on each broadcast and matched by equality. The first
        // match wins, and unmatched actions stop after the log line above.
        when (action) {
            TextDecoder.decode(byteArrayOf(), 117) -> {
                // If this extra is absent, the broadcast reports nothing.
                val network = intent.getParcelableExtra<NetworkInfo>(TextDecoder.decode(byteArrayOf(), 183))
                if (network != null) {
                    LogHelper.logError(
                        StringDecoder.decode(byteArrayOf(), 203),
                        StringDecoder.decode(byteArrayOf(), 128) + network.state +
                            StringDecoder.decode(byteArrayOf(), 5) + network.type
                    )
                    handleNetworkState(network)
                }
            }
            TextDecoder.decode(byteArrayOf(), 255) -> {
                LogHelper.logError(TextDecoder.decode(byteArrayOf(), 51), StringDecoder.decode(byteArrayOf(), 114))
                // This branch reads no extras and only asks NetworkData to reload the Wi-Fi list.
                NetworkData.instance.loadWifiInfoList()
            }

            StringDecoder.decode(byteArrayOf(), 12) -> {
                // A missing extra defaults to WIFI_STATE_UNKNOWN, which handleWifiState turns into
                // TYPE_WIFI_UNKNOWN.
                val state = intent.getIntExtra(TextDecoder.decode(byteArrayOf(), 107), WifiManager.WIFI_STATE_UNKNOWN)
                LogHelper.logError(StringDecoder.decode(byteArrayOf(), 206), StringDecoder.decode(byteArrayOf(), 234) + state)
                handleWifiState(state)
            }

            TextDecoder.decode(byteArrayOf(), 206) -> {
                // The default of -1 marks an absent extra, so such broadcasts return without
                // logging or notifying.
                val error = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 139), -1)
                when (error) {
                    -1 -> return
                    WifiManager.ERROR_AUTHENTICATING -> {
                        LogHelper.logError(StringDecoder.decode(byteArrayOf(), 28), TextDecoder.decode(byteArrayOf(), 19))
                        // The error path always reports isWifi as true and passes the raw error
                        // code through.
                        NetworkData.instance.onNetworkStateChanged(NetworkState.ERROR_AUTHENTICATING, true, error,
                            StringDecoder.decode(byteArrayOf(), 138)
                        )
                    }
                    else -> {
                        LogHelper.logError(StringDecoder.decode(byteArrayOf(), 145), TextDecoder.decode(byteArrayOf(), 191) + error)
                        // Every other error code is also reported as ERROR_AUTHENTICATING, but
                        // with its own code and a different message.
                        NetworkData.instance.onNetworkStateChanged(
                            NetworkState.ERROR_AUTHENTICATING, true, error,
                            TextDecoder.decode(byteArrayOf(), 113)
                        )
                    }
                }
            }
        }
    }

    /**
     * Only CONNECTED calls loadConnectInfo, and that happens before the state is published. Error
     * code 0 and an empty message mark a non-error update. For example, a CONNECTED TYPE_WIFI
     * network yields onNetworkStateChanged(CONNECTED, true, 0, "").
     */
    fun handleNetworkState(networkInfo: NetworkInfo) {
        val state = when (networkInfo.state) {
            NetworkInfo.State.CONNECTED -> {
                NetworkData.instance.loadConnectInfo()
                NetworkState.CONNECTED
            }
            NetworkInfo.State.CONNECTING -> NetworkState.CONNECTING
            NetworkInfo.State.DISCONNECTED -> NetworkState.DISCONNECTED
            NetworkInfo.State.DISCONNECTING -> NetworkState.DISCONNECTING
            else -> NetworkState.UNKNOWN
        }
        NetworkData.instance.onNetworkStateChanged(
            networkState = state,
            isWifi = networkInfo.type == ConnectivityManager.TYPE_WIFI,
            errorCode = 0,
            errorMessage = ""
        )
    }

    /**
     * Each of the four WifiManager state constants maps one-to-one onto a WifiState and logs a
     * line. Any other int, such as WIFI_STATE_UNKNOWN or 42, becomes TYPE_WIFI_UNKNOWN.
     */
    fun handleWifiState(state: Int) {
        val wifiState = when (state) {
            WifiManager.WIFI_STATE_ENABLED -> {
                LogHelper.logError(TextDecoder.decode(byteArrayOf(), 226), StringDecoder.decode(byteArrayOf(), 146))
                WifiState.TYPE_WIFI_ENABLED
            }
            WifiManager.WIFI_STATE_DISABLED -> {
                LogHelper.logError(StringDecoder.decode(byteArrayOf(), 49), StringDecoder.decode(byteArrayOf(), 1))
                WifiState.TYPE_WIFI_DISABLED
            }
            WifiManager.WIFI_STATE_DISABLING -> {
                LogHelper.logError(StringDecoder.decode(byteArrayOf(), 222), TextDecoder.decode(byteArrayOf(), 98))
                WifiState.TYPE_WIFI_DISABLING
            }
            WifiManager.WIFI_STATE_ENABLING -> {
                LogHelper.logError(TextDecoder.decode(byteArrayOf(), 207), TextDecoder.decode(byteArrayOf(), 150))
                WifiState.TYPE_WIFI_ENABLING
            }
            else -> {
                LogHelper.logError(TextDecoder.decode(byteArrayOf(), 145), TextDecoder.decode(byteArrayOf(), 29))
                WifiState.TYPE_WIFI_UNKNOWN
            }
        }
        // LiveData's value setter must run on the main thread, so this relies on onReceive being
        // delivered there, which is Android's default.
        NetworkData.instance.wifiStateLiveData.value = wifiState
    }
}
