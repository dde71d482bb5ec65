/*
 * Turns off the device hotspot and waits for it to report off. closeHotSharing checks the
 * write-settings permission, asks WifiHotspot's controller and apImpl to stop, then polls
 * WifiHotspot.apState until it reads 0 or three seconds pass.
 */
package app.wifi.repository
import app.util.codec.StringDecoder as ObfuscationKeys

import android.os.Build
import android.provider.Settings
import app.di.AppGraph
import app.data.security.impl.WifiDataImpl
import app.input.util.AppLog
import app.net.tether.hotspot.WifiHotspot
import app.util.codec.StringDecoder as Base64KeyDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class WifiRepository {

    val appComponent = WifiDataImpl.instance()

    /**
     * Returns true if the hotspot is already off (apState 0) or stops before the timeout, and
     * false if permission is missing or it is still on after three seconds.
     */
    suspend fun closeHotSharing(): Boolean {
        var result: Boolean = true
        if (WifiHotspot.apState != 0) {
            // Below API 23 no write-settings grant is checked, so the call proceeds as granted.
            val granted: Boolean = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                true
            } else {
                Settings.System.canWrite(AppGraph.baseAppComponent.context)
            }
            if (!granted) {
                AppLog.logMessage(
                    Base64KeyDecoder.decode(byteArrayOf(), 200),
                    ObfuscationKeys.StringDecoder.StringDecoder(byteArrayOf(), 117)
                )
                result = false
            } else {
                WifiHotspot.controller.stopAp(Base64KeyDecoder.decode(byteArrayOf(), 253))
                WifiHotspot.apImpl.disable()
                // Poll the AP state until it reports 0 (disabled), giving up after the timeout
                result = withTimeoutOrNull(3000L) {
                    var i = 0
                    // With 100 ms delays, the three-second timeout ends the loop after about 30
                    // polls, long before 1000; the null it yields becomes false.
                    while (i < 1000) {
                        AppLog.logMessage(
                            Base64KeyDecoder.decode(byteArrayOf(), 245),
                            Base64KeyDecoder.decode(byteArrayOf(), 95) + WifiHotspot.apState
                        )
                        if (WifiHotspot.apState == 0) {
                            return@withTimeoutOrNull true
                        }
                        delay(100L)
                        i += 1
                    }
                    return@withTimeoutOrNull false
                } ?: false
            }
        }
        return result
    }

    companion object {
        init { ObfuscationKeys.StringDecoder.StringDecoder(byteArrayOf(), 133) }
    }
}
