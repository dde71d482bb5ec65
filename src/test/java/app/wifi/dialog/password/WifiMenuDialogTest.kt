/*
 * Checks the Wi-Fi menu dialog's rows for a connected, saved network and for an unsaved one, and
 * checks that tapping the unsaved network's first row replaces the menu with the password dialog
 * for it. menuFor shows the dialog, runs the main looper until row drawing stops, and returns the
 * dialog from the fragment manager. types reads the type of each adapter item.
 */
package app.wifi.dialog.password

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.list.adapter.getItems
import app.network.receiver.ConnectionInfo
import app.wire.packet.item.DefaultPacket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiMenuDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun menuFor(activity: FragmentActivity, network: ConnectionInfo): WifiMenuDialog {
        WifiMenuDialog.newInstance(network).show(activity.supportFragmentManager, "menu")
        // A row's binding is looked up by its layout's hidden tag, which names another module's layout
        // (BindingRecyclerAdapter.kt:20): drawing the rows stops there
        assertThrows(ClassCastException::class.java) { idle() }
        // The dialog stays added after the looper stops, so the single WifiMenuDialog can be
        // fetched and its adapter items inspected.
        return activity.supportFragmentManager.fragments.filterIsInstance<WifiMenuDialog>().single()
    }

    private fun WifiMenuDialog.types() =
        (binding.recyclerView.adapter as com.drakeet.multitype.MultiTypeAdapter).getItems().map { (it as DefaultPacket).type }

    @Test
    fun rowsFollowTheConnectionAndPasswordOpensThePasswordDialog() {
        val home = ConnectionInfo("Home", "11:22:33:44:55:66", -50, true, true, "[WPA2-PSK-CCMP]")
        val connected = menuFor(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), home)
        assertEquals("Home", connected.binding.title.text.toString())
        // A connected, saved network gets six rows, from 12 and 11 at the top to 1005 and 1007 at
        // the end.
        assertEquals(listOf(12, 11, 9, 4, 1005, 1007), connected.types())
        // Posted work may throw again, so each idle is wrapped; five rounds drain the queue
        // without ending the test.
        repeat(5) { runCatching { idle() } }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val cafe = ConnectionInfo("Cafe", "aa:bb:cc:dd:ee:ff", -70, false, false, "[WPA2-PSK-CCMP]")
        val menu = menuFor(activity, cafe)
        // The unsaved, unconnected Cafe gets only three rows, and 1008 comes first.
        assertEquals(listOf(1008, 11, 1005), menu.types())

        // 1008, as a row's tap hands it to the menu's listener: the password dialog for this network
        VerifyDialogClickListener(menu).onItemClick(menu.binding.recyclerView, 0, DefaultPacket(1008))
        repeat(5) { runCatching { idle() } }
        // single() fails unless exactly one password dialog was added; the next asserts check that
        // it holds Cafe and that the menu is gone.
        val password = activity.supportFragmentManager.fragments.filterIsInstance<WifiPasswordDialog>().single()
        assertEquals(cafe, password.selectedItem.get())
        assertTrue(activity.supportFragmentManager.fragments.none { it is WifiMenuDialog })
    }
}
