package app.clean.document.sort

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.screen.model.MediaItem
import app.selection.SelectionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImgCleanFragmentTest {

    @Test
    fun imageCleanDimsItsButtonsUntilAPhotoIsChosenAndItsGridStopsOnItsHiddenArgumentKeys() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SelectionStore.getInstance().clearSelection()
        val page = ImgCleanFragment()
        // the page adds its grid (CyleLorFragment), whose list, flag and action share one hidden key,
        // so the grid reads no list and throws (CyleLorFragment.kt:40)
        val error = assertThrows(NullPointerException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(error.stackTrace.any { it.className == CyleLorFragment::class.java.name && it.methodName == "initData" })

        // nothing chosen: delete and restore are dimmed; choosing a photo brightens them
        assertEquals(0.5f, page.binding.deleteButton.alpha)
        assertEquals(0.5f, page.binding.selectAllButton.alpha)
        SelectionStore.getInstance().add(MediaItem(path = "a.jpg", size = 10))
        assertEquals(1.0f, page.binding.deleteButton.alpha)
        assertEquals(1.0f, page.binding.selectAllButton.alpha)
        SelectionStore.getInstance().clearSelection()
    }
}
