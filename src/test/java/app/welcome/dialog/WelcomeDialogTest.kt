/*
 * Finds the app's launcher activity through the package manager, starts it, and walks the consent
 * flow. Declining the welcome dialog swaps it for a confirm dialog. That dialog's negative button
 * brings the welcome back without starting any activity. Agreeing closes both dialogs and moves
 * the startup session past its consent step.
 */
package app.welcome.dialog

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.openlib.ui.SimpleStartupActivity
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeDialogTest {

    /**
     * Lists the fragments of the given type that are attached and not being removed, so a dialog
     * that has been dismissed but not yet detached does not count.
     */
    private fun <T : DialogFragment> FragmentActivity.showing(type: Class<T>): List<T> =
        supportFragmentManager.fragments.filter { type.isInstance(it) && it.isAdded && !it.isRemoving }.map(type::cast)

    /**
     * Clicks a view in the dialog's window, then idles the looper so the dismissals and new
     * dialogs the click triggers are committed before the next check.
     */
    private fun click(dialog: DialogFragment, id: Int) {
        dialog.requireDialog().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun declineAsksAgainThenAgreeGoesOn() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() throws unless the manifest declares exactly one launcher activity, so the test
        // starts the same activity the system would.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        val splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity::class.java), launch)
            .setup().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()

        click(splash.showing(WelcomeDialog::class.java).single(), R.id.welcome_cancel)
        val confirm = splash.showing(WelcomeConfirmDialog::class.java).single()
        assertTrue(splash.showing(WelcomeDialog::class.java).isEmpty())

        // "read again" shows the consent dialog once more
        click(confirm, R.id.welcome_confirm_negative)
        assertTrue(splash.showing(WelcomeConfirmDialog::class.java).isEmpty())
        val again = splash.showing(WelcomeDialog::class.java).single()
        // No activity has been started at this point, so the start has not gone past the consent.
        assertNull(shadowOf(splash).peekNextStartedActivity())

        // agreeing closes the consent and the start goes on past it
        click(again, R.id.welcome_confirm)
        assertTrue(splash.showing(WelcomeDialog::class.java).isEmpty())
        assertTrue(splash.showing(WelcomeConfirmDialog::class.java).isEmpty())
        assertNotEquals("consent", (splash as SimpleStartupActivity).session.step)
    }
}
