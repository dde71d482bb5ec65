package app.alive.schedule

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import cn.wpandroideb.lictsalloy.vs.App
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkSchedulerTest {

    /** The state of the work of [worker] (each request is tagged with its class) once it is [expected], or after 5 s. */
    private fun stateOf(workManager: WorkManager, worker: Class<*>, expected: WorkInfo.State): WorkInfo.State? {
        var state: WorkInfo.State? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            state = workManager.getWorkInfosByTag(worker.name).get().firstOrNull()?.state
            if (state == expected) return state
            Thread.sleep(50)
        }
        return state
    }

    @Test
    fun theAliveWorkQueuesTheChainUntilThereIsANetwork() {
        val context = RuntimeEnvironment.getApplication() as App
        // no network: the chain's works wait for one
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).setDefaultNetworkActive(false)
        // as on a device (Robolectric leaves it unset): WorkManager runs work only in the default process
        context.applicationInfo.processName = context.packageName
        // WorkManager is a process-wide singleton: start one for this test's application
        val configuration = context.workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        val workManager = WorkManager.getInstance(context)

        // what AppProxy.startPending runs once the consent is given (it runs once a process)
        WorkScheduler.scheduleAliveCheck(0L)

        assertEquals(WorkInfo.State.SUCCEEDED, stateOf(workManager, AliveStWork::class.java, WorkInfo.State.SUCCEEDED))
        for (worker in listOf(AppAliveWork::class.java, SdkConfigDogWork::class.java, SdkConfigUpdateWork::class.java, OlCfgUpdateWork::class.java)) {
            assertEquals(worker.simpleName, WorkInfo.State.ENQUEUED, stateOf(workManager, worker, WorkInfo.State.ENQUEUED))
        }
    }
}
