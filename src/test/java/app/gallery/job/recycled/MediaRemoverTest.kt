package app.gallery.job.recycled

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.clean.action.GalleryRemoveManager
import app.http.cookie.Record
import app.media.video.MediaStoreHelper
import app.screen.model.MediaItem
import app.screen.model.ValueConsumer
import app.video.selection.Readiness
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaRemoverTest {

    @Test
    fun removeManagerBacksUpAndDeletesFromMediaStoreThenStopsAtTheRecycleDatabase() {
        val app = RuntimeEnvironment.getApplication()
        val images = MediaStoreHelper().getContentUri()
        val row = app.contentResolver.insert(images, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_1.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })!!
        val photo = File(app.filesDir, "IMG_1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val record = Record(recordId = ContentUris.parseId(row), summary = photo.absolutePath, mimeType = "image/jpeg", createdAt = 3)

        // GalleryDataBase's name is a hidden string (""), and Room builds no database without a name
        val stop = assertThrows(IllegalArgumentException::class.java) {
            GalleryRemoveManager().enqueue(app, listOf(MediaItem(owner = record)), object : ValueConsumer<Record> {
                override fun accept(o: Record?) {}
            })
        }
        assertTrue(stop.message!!.contains("empty name"))

        // the copy sits beside the cache folder (the separator is hidden too) and the row left MediaStore
        assertArrayEquals(byteArrayOf(1, 2, 3), File(app.cacheDir.absolutePath + photo.name).readBytes())
        assertEquals(0, app.contentResolver.query(images, null, null, null, null)!!.use { it.count })
    }

    @Test
    fun anImageTheStoreRefusesOutrightStillGetsItsStatus() {
        val app = RuntimeEnvironment.getApplication()
        // the store refuses with an error that asks the user nothing (as on a platform before Q)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
            override fun getType(u: Uri): String? = null
            override fun insert(u: Uri, v: ContentValues?): Uri? = null
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
            override fun delete(u: Uri, s: String?, a: Array<String>?): Int = throw SecurityException("not allowed")
        })
        val statuses = mutableListOf<RemoveStatus>()
        MediaRemover(Readiness.Holder(Unit), app, null)
            .removeItem(Record(recordId = 5, summary = "/sdcard/IMG_5.jpg", mimeType = "image/jpeg")) { statuses += it }

        // as a video the store refuses so: the caller hears REMOVED and goes on with its queue
        assertEquals(listOf(RemoveStatus.REMOVED), statuses)
    }
}
