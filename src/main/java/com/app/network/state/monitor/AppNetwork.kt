package com.app.network.state.monitor

/** Whether the network answered the app's last probe; the app counts itself online until a probe fails. */
object AppNetwork {
    @JvmField
    @Volatile
    var flag: Boolean = true

    val isConnected: Boolean
        get() = flag
}
