package com.app.scene.feature.wifi.viewmodel

import app.wifi.connect.viewmodel.OpenResultCoroutine
import app.wifi.connect.viewmodel.WifiViewModel
import kotlin.coroutines.Continuation

/** After the settings page is opened: the guide over it ([OpenResultCoroutine]). */
class AfterSettingsTask(continuation: Continuation<*>?) : suspend (WifiViewModel) -> Unit {
    override suspend fun invoke(model: WifiViewModel) = model.OpenResultCoroutine()
}
