package app.net.tether.hotspot

import android.annotation.SuppressLint
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import app.net.tether.hotspot.WifiHotspot.HotspotConfig

/**
 * The hotspot from Android O on: the system's local-only hotspot (the system picks its name and password),
 * held open until [disable]. Below O, [LegacyWifiApStrategy] sets the configuration by reflection.
 */
@RequiresApi(Build.VERSION_CODES.O)
internal class TetherController : LegacyWifiApStrategy() {
    private var reservation: WifiManager.LocalOnlyHotspotReservation? = null
    private var wanted = false

    @SuppressLint("MissingPermission")
    override fun enable(config: HotspotConfig): HotspotConfig {
        wanted = true
        if (reservation == null) {
            wifiManager.startLocalOnlyHotspot(object : WifiManager.LocalOnlyHotspotCallback() {
                override fun onStarted(res: WifiManager.LocalOnlyHotspotReservation) {
                    if (wanted) reservation = res else res.close()
                }
            }, Handler(Looper.getMainLooper()))
        }
        return config
    }

    override fun disable() {
        wanted = false
        reservation?.close()
        reservation = null
    }

    override fun isEnabled(): Int = if (reservation != null) 1 else 0
}
