/*
 * Returns the Wi-Fi manager's latest scan results, or null if fetching them throws any exception.
 */
package app.data.security.impl

import android.net.wifi.ScanResult
import app.util2.WifiUtil

/**
 * 获取扫描的wifi结果
 */
suspend fun getScanResultSuspend(): List<ScanResult>? {
    try {
        return WifiUtil.wifiManager.getScanResults()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
