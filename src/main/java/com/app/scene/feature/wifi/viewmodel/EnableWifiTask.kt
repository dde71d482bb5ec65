package com.app.scene.feature.wifi.viewmodel

import app.wifi.connect.viewmodel.WifiConnectCoroutine
import app.wifi.connect.viewmodel.WifiViewModel
import kotlin.coroutines.Continuation

/** Turns WiFi on for [model] ([WifiConnectCoroutine]: a toast when it cannot). */
class EnableWifiTask(private val model: WifiViewModel, continuation: Continuation<*>?) : suspend (WifiViewModel) -> Unit {
    override suspend fun invoke(launcherModel: WifiViewModel) = WifiConnectCoroutine(model)()
}
