/*
 * Picks a hotspot backend by SDK level once, on first use: TetherController from O onward,
 * LegacyWifiApStrategy before that. Start and stop requests go through Controller, and the state
 * is read through apState or queryApState. HotspotConfig holds the SSID and password, builds a
 * WPA-PSK WifiConfiguration from them and can be written to a Parcel and read back.
 */
package app.net.tether.hotspot

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.di.AppGraph
import app.core.log.Logs
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder

internal object WifiHotspot {
    init {
        // decoded once on load; the result is not used
        TextDecoder.decode(byteArrayOf(), 199)
    }

    private val context: Context get() = AppGraph.baseAppComponent.context

    private val wifiManagerLazy by lazy {
        context.getSystemService(StringDecoder.decode(byteArrayOf(), 216)
        ) as WifiManager
    }
    /**
     * Logs.tag is called again on every read of logger.
     */
    val logger: Logs.Tree get() = Logs.tag(TextDecoder.decode(byteArrayOf(), 164))
    fun turnOffWifi() {
        // The radio is only written to when it is on. The debug line below is logged either way.
        if (wifiManagerLazy.isWifiEnabled)
            wifiManagerLazy.isWifiEnabled = false
        logger.debug(StringDecoder.decode(byteArrayOf(), 171))
    }

    val apState: Int
        get() = apImpl.isEnabled()

    /**
     * The SDK level is checked once, and the same backend instance is used for the whole process.
     */
    private val apImplLazy by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                TetherController()
            }
            else -> {
                LegacyWifiApStrategy()
            }
        }
    }
    val apImpl: WifiApStrategy get() = apImplLazy

    /** Starts and stops the hotspot with the chosen strategy. */
    val controller = Controller()

    class Controller {
        // Returns true only when enable returns a config equal to the given one. Data-class
        // equality compares ssid and password, and a null result gives false.
        fun startAp(config: HotspotConfig): Boolean = apImpl.enable(config) == config

        fun stopAp(reason: String) {
            logger.debug(reason)
            apImpl.disable()
        }
    }

    // The hotspot needs the WiFi radio off
    fun prepare() = turnOffWifi()

    fun queryApState(): Int = apState

    @Suppress("DEPRECATION")
    data class HotspotConfig(val ssid: String, val password: String) : Parcelable {

        /**
         * Builds a WPA2 (RSN) PSK network that allows both CCMP and TKIP as group and pairwise
         * ciphers.
         */
        fun toWifiConfiguration(): WifiConfiguration {
            val result = WifiConfiguration()
            result.SSID = ssid
            result.preSharedKey = password

            result.status = WifiConfiguration.Status.ENABLED
            result.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            result.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            result.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            result.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            result.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            result.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            return result
        }

        override fun describeContents(): Int = 0

        /**
         * The order of fields written here, ssid then password, must match the order
         * createFromParcel reads them in.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ssid)
            parcel.writeString(password)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HotspotConfig> {
                override fun createFromParcel(parcel: Parcel): HotspotConfig {
                    // The !! throws if the parcel holds a null string for either field.
                    return HotspotConfig(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<HotspotConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
