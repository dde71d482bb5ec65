package app.lifecycle

import android.app.Activity
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import cn.wpandroideb.lictsalloy.vs.App
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLifeCallbacksTest {

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun aResumedScreenPollsTheOnlineConfig() {
        val app = RuntimeEnvironment.getApplication() as App
        // as on a device: WorkManager runs in the default process; one for this test's application
        app.applicationInfo.processName = app.packageName
        val configuration = app.workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        val workManager = WorkManager.getInstance(app)

        // the Application registered the callbacks at start, through its LifecycleDispatcher
        Robolectric.buildActivity(Activity::class.java).setup()

        var states: List<WorkInfo.State> = emptyList()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            states = workManager.getWorkInfosByTag(OlCfgUpdateWork::class.java.name).get().map { it.state }
            if (states.isNotEmpty()) return@repeat
            Thread.sleep(50)
        }
        // WorkManager is process-wide: work that earlier tests' background tasks enqueue may land here too
        assertTrue(states.isNotEmpty() && states.all { it == WorkInfo.State.ENQUEUED })
    }
}
