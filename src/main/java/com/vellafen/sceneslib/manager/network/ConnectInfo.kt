package com.vellafen.sceneslib.manager.network

/** The current connection as the app shows it: its kind and, on WiFi, the network's addresses. */
data class ConnectInfo(
    val networkType: NetworkType,
    val ssid: String = "",
    val name: String = ssid,
    val ipAddress: String = "",
    val gateway: String = "",
    val macAddress: String = ""
) {
    // Callers branch on the ordinal: 0 none, 1 WiFi, 2..5 mobile generations
    enum class NetworkType { NOT_CONNECTED, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G }
}
