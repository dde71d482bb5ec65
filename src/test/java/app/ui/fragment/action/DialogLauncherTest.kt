/*
 * Checks both outcomes of DialogLauncher.show. With no network it returns false and leaves a
 * toast. With a ConnectionInfo it returns true, and once the main looper has run, exactly one
 * WifiPasswordDialog sits in the activity's fragment manager.
 */
package app.ui.fragment.action

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.network.receiver.ConnectionInfo
import app.wifi.dialog.password.WifiPasswordDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogLauncherTest {

    @Test
    fun opensThePasswordDialogForANetworkAndToastsWithoutOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        assertFalse(DialogLauncher.show(activity, null))
        assertNotNull(ShadowToast.getLatestToast())

        assertTrue(DialogLauncher.show(activity, ConnectionInfo("Home", "aa:bb:cc:dd:ee:ff", -50, false, false, "WPA")))
        // Showing a dialog fragment commits its transaction asynchronously, so the looper is idled
        // before the fragments are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<WifiPasswordDialog>().size)
    }
}
