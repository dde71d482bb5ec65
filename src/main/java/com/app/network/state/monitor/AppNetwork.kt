package com.app.network.state.monitor

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.di.AppGraph
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit

/** Whether the network answered the app's last probe; the app counts itself online until a probe fails. */
object AppNetwork {
    @JvmField
    @Volatile
    var flag: Boolean = true

    val isConnected: Boolean
        get() = flag

    val connected: Boolean
        get() = flag

    /** Waits [seconds] seconds, then probes the network again ([NetworkUpdate], which sets [flag]). */
    fun pause(seconds: Int) {
        val request = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
            .setInitialDelay(seconds.toLong(), TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(AppGraph.baseAppComponent.context())
            .enqueueUniqueWork(NetworkUpdate::class.java.name, ExistingWorkPolicy.REPLACE, request)
    }
}
