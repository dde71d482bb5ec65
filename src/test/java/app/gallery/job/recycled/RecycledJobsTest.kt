package app.gallery.job.recycled

import app.data.model3.Page
import app.prefs.FileUtil
import app.video.selection.Readiness
import app.video.selection.TaskQueue
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecycledJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val old = System.currentTimeMillis() - 8L * 24 * 3600 * 1000

    @Test
    fun purgeStopsAtTheRecycleDatabaseName() {
        // the purge reads every entry from GalleryDataBase, whose name is a hidden string ("")
        val stop = assertThrows(IllegalArgumentException::class.java) { TaskQueue().submit(CleanRecycledDataJob()) }
        assertTrue(stop.message!!.contains("empty name"))
    }

    @Test
    fun completeDeleteRemovesTheBackupFile() {
        val backup = File(app.cacheDir, "IMG_2.jpg").apply { writeBytes(byteArrayOf(4)) }
        TaskQueue().submit(CompletelyDeleteJob(Readiness.Holder(Page(2, backup.path, 1, "image/jpeg", old))))
        // the file goes on a background thread; dropping its entry then stops at the database name
        val until = System.currentTimeMillis() + 5000
        while (backup.exists() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertFalse(backup.exists())
    }

    @Test
    fun restoreRegistersTheFileAgainThenStopsAtTheDatabase() {
        val backup = File(app.cacheDir, "VID_3.mp4").apply { writeBytes(byteArrayOf(5, 6)) }
        val stop = assertThrows(IllegalArgumentException::class.java) {
            TaskQueue().submit(RecycledItemRemoveTask(Readiness.Holder(Page(3, backup.path, 2, "video/mp4", old))))
        }
        assertTrue(stop.message!!.contains("empty name"))
        // before that the backup was copied back under DCIM and handed to the media scanner
        val scanned = ShadowMediaScannerConnection.getSavedPaths().single()
        assertTrue(scanned, scanned.startsWith(FileUtil.getDcimPath()) && scanned.endsWith("VID_3.mp4"))
        assertArrayEquals(byteArrayOf(5, 6), File(scanned).readBytes())
    }
}
