/*
 * Checks that the guide dialog takes its mode from the integer stored in MmkvStore and sets its
 * groups' visibility before showing fails. The value is written before the dialog is created, so
 * the dialog reads 2. The assertions run after the expected exception, which shows that mode and
 * visibility are already set when the colour step throws.
 */
package app.album.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.storage5.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlbumGuideDialogTest {

    @Test
    fun storedModeShowsItsGroupThenTheHiddenColourStops() {
        MmkvStore.instance.setInt(2)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AlbumGuideDialog()

        // the description's colours are hidden strings: Color.parseColor("") throws
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            dialog.show(activity.supportFragmentManager, "guide")
            shadowOf(Looper.getMainLooper()).idle()
        }

        // mode 2, read from MMKV, shows the input group and hides the result group
        assertEquals(2, dialog.mode)
        assertEquals(View.VISIBLE, dialog.binding.inputGroup.visibility)
        assertEquals(View.GONE, dialog.binding.resultGroup.visibility)
    }
}
