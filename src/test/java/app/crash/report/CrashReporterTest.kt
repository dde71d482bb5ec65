package app.crash.report

import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {

    /** Ends the handler's run where it would hand over to the previous handler and then exit. */
    private class HandedOver(val exception: Throwable) : Error()

    @After
    fun restore() {
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    @Test
    fun installedAtStartAndHandsTheCrashOn() {
        CrashReporter.enabled = false
        Thread.setDefaultUncaughtExceptionHandler(null)
        // the Application's delayed start task installs the handler 3 s after start, off the main thread
        val deadline = System.currentTimeMillis() + 10_000
        while (Thread.getDefaultUncaughtExceptionHandler() !== CrashReporter.ExceptionHandler &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        assertSame(CrashReporter.ExceptionHandler, Thread.getDefaultUncaughtExceptionHandler())

        CrashReporter.previousHandler = Thread.UncaughtExceptionHandler { _, e -> throw HandedOver(e) }
        val crash = IllegalStateException("crash")
        val handed = try {
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
            null
        } catch (e: HandedOver) {
            e.exception
        }
        assertSame(crash, handed)
        // the crash file's name is a hidden string (README): the writer opens the folder itself and fails
        val folder = RuntimeEnvironment.getApplication().getExternalFilesDir("")!!
        assertTrue(folder.listFiles().orEmpty().none { it.isFile })
    }
}
