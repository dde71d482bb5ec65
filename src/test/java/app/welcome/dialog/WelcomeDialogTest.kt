package app.welcome.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.main.MainActivity
import app.splash3.SplashActivity
import cn.wpandroideb.lictsalloy.vs.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeDialogTest {

    private fun FragmentActivity.showing(type: Class<*>) =
        supportFragmentManager.fragments.filter { type.isInstance(it) && it.isAdded && !it.isRemoving }

    private fun click(dialog: androidx.fragment.app.DialogFragment, id: Int) {
        dialog.requireDialog().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun declineAsksAgainThenAgreeGoesOn() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        click(splash.showing(WelcomeDialog::class.java).single() as WelcomeDialog, R.id.welcome_cancel)
        val confirm = splash.showing(WelcomeConfirmDialog::class.java).single() as WelcomeConfirmDialog
        assertTrue(splash.showing(WelcomeDialog::class.java).isEmpty())

        // "read again" shows the consent dialog once more
        click(confirm, R.id.welcome_confirm_negative)
        assertTrue(splash.showing(WelcomeConfirmDialog::class.java).isEmpty())
        val again = splash.showing(WelcomeDialog::class.java).single() as WelcomeDialog
        assertNull(shadowOf(splash).peekNextStartedActivity())

        click(again, R.id.welcome_confirm)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }
}
