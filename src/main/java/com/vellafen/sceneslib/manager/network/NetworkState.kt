package com.vellafen.sceneslib.manager.network

/** A connection event; the connecting dialog reads CONNECTED at ordinal 2 and ERROR_AUTHENTICATING at 4. */
enum class NetworkState { UNKNOWN, CONNECTING, CONNECTED, DISCONNECTING, ERROR_AUTHENTICATING, DISCONNECTED, ERROR_TIMEOUT }
