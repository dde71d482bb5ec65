/*
 * Turns the hotspot on and off by calling methods on the system WifiManager through reflection,
 * with the method names decoded at run time. enable stops the WiFi radio and any running hotspot
 * first, then applies the configuration with a true flag. disable makes the same kind of call with
 * a null configuration and false. isEnabled maps a reflected boolean to 1 or 0. Failures are
 * logged or swallowed and never thrown to the caller.
 */
package app.net.tether.hotspot

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.di.AppGraph
import app.net.tether.hotspot.WifiHotspot.HotspotConfig
import app.net.tether.hotspot.WifiHotspot.logger
import app.net.tether.hotspot.WifiHotspot.turnOffWifi
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder

internal open class LegacyWifiApStrategy : WifiApStrategy() {
    val context: Context get() = AppGraph.baseAppComponent.context

    /**
     * The service is looked up once, on the first read of wifiManager, and the same instance is
     * reused after that.
     */
    private val wifiManagerLazy by lazy {
        context.getSystemService(TextDecoder.decode(byteArrayOf(), 24)) as WifiManager
    }
    val wifiManager: WifiManager get() = wifiManagerLazy

    override fun disable() {
        logger.debug(StringDecoder.decode(byteArrayOf(), 4))
        try {
            val methd = wifiManager::class.java.getMethod(
                StringDecoder.decode(byteArrayOf(), 84), WifiConfiguration::class.java, Boolean::class.javaPrimitiveType
            )
            // A null configuration together with false is passed to the reflected method to switch
            // the hotspot off.
            methd.invoke(wifiManager, null, false)
        } catch (e: Exception) {
            logger.error(e, TextDecoder.decode(byteArrayOf(), 225))
        }
    }

    /**
     * Returns 1 only when the reflected getter returns true. Any Throwable gives 0, because the
     * return inside finally replaces a pending exception.
     */
    override fun isEnabled(): Int {
        var result = 0
        try {
            val methd = wifiManager::class.java.getDeclaredMethod(TextDecoder.decode(byteArrayOf(), 181))
            // getDeclaredMethod searches only the runtime class itself and can return a non-public
            // method, so access is forced before the call.
            methd.isAccessible = true
            result = if (methd.invoke(wifiManager) as Boolean) {
                1
            } else {
                0
            }
        } catch (e: Throwable) {
            // any failure is reported as disabled (0)
        } finally {
            return result
        }
    }

    override fun enable(config: HotspotConfig): HotspotConfig? {
        // The password is masked as "***" so it never appears in the log.
        logger.debug(TextDecoder.decode(byteArrayOf(), 195) + config.ssid + TextDecoder.decode(byteArrayOf(), 38) + "***" + "}")
        val configuration = config.toWifiConfiguration()
        try {
            // A hotspot that is already running is stopped, together with the WiFi radio, before
            // the new configuration is applied.
            if (isEnabled() == 1) {
                turnOffWifi()
                disable()
            }
            val method = wifiManager::class.java.getMethod(
                TextDecoder.decode(byteArrayOf(), 240), WifiConfiguration::class.java, Boolean::class.javaPrimitiveType
            )
            method.invoke(wifiManager, configuration, true)
        } catch (e: Exception) {
            logger.error(e, TextDecoder.decode(byteArrayOf(), 198))
            // Null marks failure, and Controller.startAp turns it into false.
            return null
        }
        return config
    }
}
