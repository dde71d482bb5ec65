package com.app.base.util

import app.base.util.scope.launchTask
import app.wifi.connect.viewmodel.WifiViewModel

/** Runs a task on a WiFi view model in that model's scope; a failure is logged, not thrown. */
object ViewModelLauncher {
    fun launch(model: WifiViewModel, task: suspend (WifiViewModel) -> Unit) = launchTask(model) { task(model) }
}
