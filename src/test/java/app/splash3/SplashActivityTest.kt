/*
 * Finds the launcher activity through a MAIN/LAUNCHER query, starts it and accepts the
 * WelcomeDialog. It then lets fifteen seconds of main-looper time pass and checks that
 * MainActivity was started and that the splash is finishing.
 */
package app.splash3

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.welcome.dialog.WelcomeDialog
import cn.wpandroideb.lictsalloy.vs.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun launcherWithConsentReachesTheMainScreen() {
        // the activity the manifest launches, as the launcher starts it
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() throws if the package declares no launcher activity or more than one, so the
        // next assertion checks exactly one entry point.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        assertEquals("app.splash3.SplashActivity", launcher)
        // The class is loaded by its manifest name and started with the launcher's intent. The
        // cast to FragmentActivity gives access to its dialogs.
        val splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity::class.java), launch)
            .setup().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()

        val welcome = splash.supportFragmentManager.fragments.filterIsInstance<WelcomeDialog>().single()
        welcome.requireDialog().findViewById<View>(R.id.welcome_confirm)!!.performClick()
        // the config sync's back-off and the splash ad's timeout run out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))

        assertEquals("app.main.MainActivity", shadowOf(splash).nextStartedActivity?.component?.className)
        assertTrue(splash.isFinishing)
    }
}
