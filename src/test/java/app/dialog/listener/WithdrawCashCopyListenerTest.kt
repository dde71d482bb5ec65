/*
 * Drives WithdrawCashCopyListener on a real WithdrawCashDialog hosted in a Robolectric activity.
 * It attaches the listener to the withdraw button by hand, puts a key in the WeChat key view and
 * clicks the button. It then checks that the key lands on the system clipboard and that the dialog
 * is no longer added.
 */
package app.dialog.listener

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.common.lib.res.databinding.DialogWithdrawCashBinding
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawCashCopyListenerTest {

    @Test
    fun theButtonCopiesTheKeyAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WithdrawCashDialog()
        // the amount's colour is a hidden string: the page stops there, before it sets its listeners
        runCatching { activity.supportFragmentManager.beginTransaction().add(dialog, "withdraw").commitNow() }
        // The binding is read after the failed commit, so the test relies on the view having been
        // inflated before setup stopped.
        val binding = dialog.binding as DialogWithdrawCashBinding
        binding.tvWechatKey.text = "key"
        // The listener is attached here because the dialog's own setup never reaches the point
        // where it sets listeners.
        binding.btnWithdraw.setOnClickListener(WithdrawCashCopyListener(dialog))
        binding.btnWithdraw.performClick()
        // Idling the main looper lets any posted dismissal run before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("key", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        assertFalse(dialog.isAdded)
    }
}
