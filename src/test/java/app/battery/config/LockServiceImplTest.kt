/*
 * Sends screen-off broadcasts with the lock flag off and then on, and expects a LockScreenActivity
 * start only the second time. Setup runs init and registers the settings' receiver on the
 * application, so the broadcasts reach it.
 */
package app.battery.config

import android.content.Intent
import android.os.Looper
import app.lock.LockScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockServiceImplTest {

    @Test
    fun screenOffOpensTheLockScreenOnlyWhileTheLockIsOn() {
        // the home tab's lookup of the service is hidden (HomeTabPage.kt:80): the test makes and inits it as ARouter would
        val app = RuntimeEnvironment.getApplication()
        LockServiceImpl().run {
            init(app)
            getSettings().register(app)
        }
        val screenOff = Intent(Intent.ACTION_SCREEN_OFF)

        // The flag is set on fresh LockServiceImpl instances, so the test relies on the flag being
        // shared across instances.
        LockServiceImpl().setFlag(false)
        app.sendBroadcast(screenOff)
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity also removes the recorded start, so the later check sees only what
        // the second broadcast started.
        assertNull(shadowOf(app).nextStartedActivity)

        LockServiceImpl().setFlag(true)
        app.sendBroadcast(screenOff)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LockScreenActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
