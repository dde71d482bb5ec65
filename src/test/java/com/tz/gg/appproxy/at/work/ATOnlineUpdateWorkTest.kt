/*
 * Checks that, with a connected network and a saved session holding no config, the online update
 * work runs once and leaves itself enqueued again. The test fakes an active Wi-Fi network and
 * installs a fresh WorkManager for the application. It then enqueues the work with no delay and
 * polls the work tagged with the class name until the run counter has grown and an enqueued entry
 * exists.
 */
package com.tz.gg.appproxy.at.work

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.online.config.OnlineConfigData
import app.online.config.SessionManager
import cn.wpandroideb.lictsalloy.vs.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class ATOnlineUpdateWorkTest {

    @Test
    fun onlineWithoutAnActiveSessionItRefreshesAndComesBackLater() {
        val context = RuntimeEnvironment.getApplication() as App
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        shadowOf(connectivity).setActiveNetworkInfo(wifi)
        // WorkManager is a process-wide singleton: start one for this test's application (as WorkSchedulerTest)
        context.applicationInfo.processName = context.packageName
        val configuration = context.workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        val workManager = WorkManager.getInstance(context)
        SessionManager.saveSession(OnlineConfigData()) // a session that holds no config
        // The run counter is shared across the process, so the test compares against its value now
        // rather than against zero.
        val runs = ATOnlineUpdateWork.runCount

        ATOnlineUpdateWork.enqueue(context, 0L)

        var states: List<WorkInfo.State> = emptyList()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            states = workManager.getWorkInfosByTag(ATOnlineUpdateWork::class.java.name).get().map { it.state }
            // An enqueued entry alone could still be the first request before it runs, so the
            // counter must also have grown before the loop stops.
            if (ATOnlineUpdateWork.runCount > runs && WorkInfo.State.ENQUEUED in states) break
            Thread.sleep(50)
        }
        assertEquals(runs + 1, ATOnlineUpdateWork.runCount)
        // the next run waits its minute
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states.filter { it == WorkInfo.State.ENQUEUED })
    }
}
