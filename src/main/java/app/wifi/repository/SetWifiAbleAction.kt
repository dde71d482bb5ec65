/*
 * Sets Wi-Fi to enable only once closeHotSharing returns true; otherwise returns false without
 * touching Wi-Fi.
 */
package app.wifi.repository

import app.util2.WifiUtil

class SetWifiAbleAction(
    private val wifiRepository: WifiRepository,
    private val enable: Boolean
) {
    suspend operator fun invoke(): Boolean {
        return if (wifiRepository.closeHotSharing()) {
            WifiUtil.setWifiEnabled2(enable)
        } else {
            false
        }
    }
}
