package app.ui

import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.http.cookie.Cookie
import app.media.video.MediaStoreHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun galleryListsNothingOnHiddenColumnsAndAnAlbumPickReloadsIt() {
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.insert(MediaStoreHelper().getContentUri(), ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_1.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })
        val activity = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()

        // the buckets arrive and make the album picker; the media's column names are hidden strings,
        // so the row is not read and the screen shows its empty state
        settle { activity.albumDialog != null }
        val picker = activity.albumDialog!!
        assertEquals(Int.MIN_VALUE.toString(), picker.items.first().name)
        assertEquals(View.VISIBLE, activity.binding.emptyView.visibility)

        // a pick in the picker reloads the screen for that album
        picker.adapter.onItemClick(activity.binding.titleText, 0, Cookie("7", "Camera", 1, "/dcim/a.jpg"))
        assertEquals("7", activity.currentName)
        assertEquals("Camera", activity.binding.titleText.text.toString())
    }
}
