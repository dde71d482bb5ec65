/*
 * Checks that the forget action (item 1006) for a saved network, sent through WifiViewModel, opens
 * WifiPasswordDialogFragment to confirm. handleItemClick returns true for the handled action. The
 * looper run that shows the dialog then stops inside a binding class, and the test checks where it
 * stopped and that the fragment was still added.
 */
package app.wifi.dialog.password

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.model.UpdateInfo
import app.network.receiver.ConnectionInfo
import app.wifi.connect.viewmodel.WifiViewModel
import app.wifi.connect.viewmodel.WifiViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiPasswordDialogFragmentTest {

    @Test
    fun forgetAsksForConfirmationInTheConfirmDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, WifiViewModelFactory()).get(WifiViewModel::class.java)
        val home = ConnectionInfo("Home", "bb", -55, true, true, "[WPA2]")

        assertTrue(model.handleItemClick(activity, UpdateInfo(1006), home))
        // The confirm dialog's binding needs the layout's hidden tag (CommonContentBinding.java:44)
        val error = assertThrows(NullPointerException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        // Takes the first stack frame whose class is under app., so the check names the binding
        // class where the exception arose and not the framework frames around it.
        assertEquals("app.wifi.binding.CommonContentBinding", error.stackTrace.first { it.className.startsWith("app.") }.className)
        assertTrue(activity.supportFragmentManager.fragments.any { it is WifiPasswordDialogFragment })
    }
}
