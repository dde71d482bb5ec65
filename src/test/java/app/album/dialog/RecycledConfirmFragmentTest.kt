/*
 * Drives the recycled-item confirm sheet under Robolectric. One test shows it with a single photo,
 * expects the colour step to throw, then uses the binding that was already built to confirm a
 * deletion. The other test shows it with no items and expects the same throw. The first test
 * checks its result against the selection singleton and a real file in the cache directory.
 */
package app.album.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.data.model3.Page
import app.gallery.ui.DeleteItemsAction
import app.gallery.ui.binding.SceneInfo
import app.video.selection.VideoSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import java.io.File
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecycledConfirmFragmentTest {

    @Test
    fun confirmSheetStopsOnHiddenColoursAndConfirmDeletesTheSelection() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A one-byte file in the activity's cache directory gives the delete something real to
        // remove, and its path becomes the photo's path.
        val backup = File(activity.cacheDir, "IMG_1.jpg").apply { writeBytes(byteArrayOf(1)) }
        val photo = Page(1, backup.path, 3, "image/jpeg", 0)
        // The selection holds the photo beforehand, so the empty list asserted after the click can
        // only come from the confirm.
        VideoSelection.instance.items.value = listOf(photo)
        val dialog = RecycledConfirmFragment().apply {
            setData(listOf(photo), "")
            setListener(DeleteItemsAction(mutableListOf(photo)))
        }

        // the coloured count's colours are hidden strings: Color.parseColor("") throws
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            dialog.show(activity.supportFragmentManager, "confirm")
            shadowOf(Looper.getMainLooper()).idle()
        }
        // the mode ("" here) picked the delete row; confirming drops the items from the selection
        val binding = RecycledConfirmFragment::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(dialog) as SceneInfo
        assertEquals(View.VISIBLE, binding.deleteContainer.visibility)
        binding.confirmButton.performClick()
        assertEquals(emptyList<Page>(), VideoSelection.instance.items.value)
        // and deletes their backup files for good (on a worker thread)
        val until = System.currentTimeMillis() + 5000
        while (backup.exists() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertFalse(backup.exists())
    }

    @Test
    fun emptySheetGetsPastTheFirstItemToTheHiddenColours() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An empty item list with an empty mode still reaches the colour step rather than failing
        // earlier.
        val dialog = RecycledConfirmFragment().apply { setData(emptyList(), "") }
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            dialog.show(activity.supportFragmentManager, "confirm")
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
