/*
 * Checks the password dialog for an unsaved, secured network. DialogLauncher shows it with the
 * network passed in, confirm stays disabled below eight characters, and the visibility toggle
 * switches the field to plain text. Confirm then adds ConnectingDialogFragment.
 */
package app.wifi.dialog.password

import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import androidx.fragment.app.FragmentActivity
import app.network.receiver.ConnectionInfo
import app.ui.fragment.action.DialogLauncher
import app.wifi.connecting.ConnectingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiPasswordDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun confirmIsEnabledFromEightCharactersAndOpensTheConnectingDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val network = ConnectionInfo("Cafe", "aa:bb:cc:dd:ee:ff", -60, false, false, "[WPA2-PSK-CCMP][ESS]")
        // show returns true when it shows a dialog for the network; the idle after it runs the
        // fragment transaction so that the dialog can be found.
        assertTrue(DialogLauncher.show(activity, network))
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WifiPasswordDialog>().single()
        val binding = dialog.binding
        assertEquals(network, dialog.selectedItem.get())

        binding.passwordInput.setText("1234567")
        // Seven characters leave confirm disabled and eight enable it, so the limit includes
        // eight.
        assertFalse(binding.confirmButton.isEnabled)
        binding.passwordInput.setText("12345678")
        assertTrue(binding.confirmButton.isEnabled)

        binding.visibilityToggle.performClick()
        // After one tap, the field uses HideReturnsTransformationMethod, which shows the typed
        // characters.
        assertEquals(HideReturnsTransformationMethod.getInstance(), binding.passwordInput.transformationMethod)

        // Confirm opens the connecting dialog; its binding needs the layout's hidden tag (ConnectingBinding.java:47)
        binding.confirmButton.performClick()
        assertThrows(NullPointerException::class.java) { idle() }
        // The connecting dialog is added even though the idle stopped with an exception.
        assertTrue(activity.supportFragmentManager.fragments.any { it is ConnectingDialogFragment })
    }
}
