/*
 * Flags each scanned network as connected when its SSID matches the current connection, and as
 * metered when a saved configuration exists, then publishes the list sorted by
 * ItemOrderComparator.
 */
package app.wifi.connect.viewmodel

import app.network.receiver.ConnectionInfo
import app.wifi.repository.ItemOrderComparator
import app.util2.WifiUtil
import com.vellafen.sceneslib.manager.network.ConnectInfo

suspend fun WifiViewModel.`ConnectWifiCoroutine`(results: List<ConnectionInfo>?, connection: ConnectInfo?) {
    var result = results
    // Without a connection or a list, the list is published as is, unflagged and unsorted.
    if (connection == null || result == null) {
        updateWifiList(result)
        return
    }

    // 先有个简单的匹配逻辑
    for (item in result) {
        item.connected = (item.ssid == connection.ssid)
        item.metered = WifiUtil.findConfiguredNetwork(item.ssid) != null
    }
    // 排序显示
    result = result.sortedWith(ItemOrderComparator)
    updateWifiList(result)
}
