package app.splash3

import android.content.Intent
import android.os.Looper
import android.view.View
import app.main.MainActivity
import app.welcome.dialog.WelcomeDialog
import cn.wpandroideb.lictsalloy.vs.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun startWithConsentReachesTheMainScreen() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val welcome = splash.supportFragmentManager.fragments.filterIsInstance<WelcomeDialog>().single()
        val agree = welcome.requireDialog().findViewById<View>(R.id.welcome_confirm)
        agree.performClick()
        // the config sync's back-off and the splash ad's timeout run out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))

        val next = shadowOf(splash).nextStartedActivity
        assertNotNull(next)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
    }
}
