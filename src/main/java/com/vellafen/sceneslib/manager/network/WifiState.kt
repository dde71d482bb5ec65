package com.vellafen.sceneslib.manager.network

/** WiFi radio states and the list's state rows; the list's buttons sit at ordinals 3, 5 and 6. */
enum class WifiState {
    TYPE_WIFI_UNKNOWN, TYPE_WIFI_ENABLED, TYPE_WIFI_ENABLING, TYPE_WIFI_DISABLED, TYPE_WIFI_DISABLING,
    TYPE_LOCATION_DISABLE, TYPE_LOCATION_PERMISSION, TYPE_SCAN_EMPTY
}
