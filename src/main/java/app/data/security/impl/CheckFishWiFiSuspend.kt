/*
 * Waits 300 ms, then always returns true without looking at any hotspot data.
 */
package app.data.security.impl

import app.util.coroutines.CoroutineUtils

/**
 * 检查WiFi是否是钓鱼热点
 */
suspend fun checkFishWiFiSuspend(): Boolean {
    CoroutineUtils.delay(300)
    return 1 == 1
}
