package com.vellafen.baselib.coroutine

import androidx.lifecycle.ViewModel
import app.base.util.scope.launchTask
import app.wifi.detail.LoadWifiDetailsCoroutine
import app.wifi.detail.RemoveConnectCoroutine

// The detail page's tasks, run in the view model's scope; a failure is logged, not thrown.

internal fun launchCatching(model: ViewModel, task: LoadWifiDetailsCoroutine) = launchTask(model) { task.invokeSuspend() }

fun launchCatching(model: ViewModel, task: RemoveConnectCoroutine) = launchTask(model) { task.invoke() }
