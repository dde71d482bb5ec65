package app.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.widget.memory.MemoryWidgetHelper
import app.widget2.StatusWidgetProvider
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import androidx.startup.InitializationProvider
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DesktopWidgetTest {

    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    @Before
    fun startWorkManager() {
        // WorkManager is a process-wide singleton that an earlier test's application may have started
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        // Android creates the manifest's providers when the process starts; Robolectric leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    // WorkManager stores a request on its own thread
    private fun enqueuedUpdates(worker: Class<*>): Int {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            val size = WorkManager.getInstance(app).getWorkInfosByTag(worker.name).get().size
            if (size > 0) return size
            Thread.sleep(50)
        }
        return 0
    }

    @Test
    fun memoryWidgetSchedulesItsWorkAndShowsThePercentage() {
        MemoryWidgetProvider().onEnabled(app)
        assertEquals(1, enqueuedUpdates(MemoryWidgetUpdaterWork::class.java))

        // The update reads the memory through a hidden service name (ProcessUtils.kt:24)
        assertThrows(NullPointerException::class.java) {
            widgets.createWidget(MemoryWidgetProvider::class.java, R.layout.scenes_widget_speed)
        }
        // For a percentage, the widget shows it and the matching ring step
        val view = MemoryWidgetHelper.buildRemoteViews(app, 57)!!.apply(app, FrameLayout(app))
        assertEquals("57", view.findViewById<TextView>(R.id.percent)!!.text.toString())
        assertEquals(R.drawable.scenes_cir_7, shadowOf(view.findViewById<android.widget.ImageView>(R.id.percent_icon)!!.drawable).createdFromResId)
    }

    @Test
    fun speedWidgetShowsTheSpeedAgainstItsBest() {
        StatusWidgetProvider().onEnabled(app)
        assertEquals(1, enqueuedUpdates(SpeedWidgetUpdaterWork::class.java))
        // Traffic counting is unsupported here: the speed is 0 and the bar stays empty
        val id = widgets.createWidget(StatusWidgetProvider::class.java, R.layout.qaz)
        val view: View = widgets.getViewFor(id)
        assertEquals(0, view.findViewById<ProgressBar>(R.id.r4)!!.progress)
    }
}
