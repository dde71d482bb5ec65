/*
 * Runs JunkViewModel's scan, which is expected to fail but leaves a JunkCleaner in ActionStore at
 * index 1. It then feeds the model three real cache files of types 1, 4 and 0 and checks their
 * total size. It builds one section per type and runs each block, then polls up to five seconds
 * until the files are gone and the cleaner's pending limit reads 103.
 */
package app.junk.ui

import android.os.Looper
import app.junk.scan.JunkCleaner
import app.listing.store.ActionStore
import app.screen.model.MediaItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkViewModelTest {

    @Test
    fun sectionsDeleteEachTypeOfJunkThroughTheScannedCleaner() {
        val vm = JunkViewModel()
        // the scan registers its cleaners, then stops at the rule DB's hidden query
        assertTrue(runCatching { runBlocking { vm.scanJunk() } }.isFailure)
        val cleaner = ActionStore.instance.itemsByIndex[1] as JunkCleaner

        val dir = File(RuntimeEnvironment.getApplication().externalCacheDir, "one-key").apply { mkdirs() }
        // Each file holds 10*(type+1) characters: 20, 50 and 10 bytes for types 1, 4 and 0, an
        // expected total of 80.
        val files = listOf(1, 4, 0).map { type -> File(dir, "junk$type").apply { writeText("x".repeat(10 * (type + 1))) } }
        // Each item carries its type as parentId and its file path as description.
        vm.setItems(files.mapIndexed { i, f -> MediaItem(parentId = listOf(1, 4, 0)[i], size = f.length(), description = f.path) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(files.sumOf { it.length() }, vm.totalSizeLiveData.value)

        val sections = vm.buildSections().actions!!
        // One section for each of the three types.
        assertEquals(3, sections.size)
        runBlocking { sections.forEach { assertTrue(it.block()) } }
        val until = System.currentTimeMillis() + 5000
        // Loops until both hold or 5 s pass, idling the looper each time so posted deletions and
        // updates land.
        while ((files.any { it.exists() } || cleaner.pending.value?.limit != 103) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(files.any { it.exists() })
        assertEquals(103, cleaner.pending.value?.limit) // each deletion published as finished
    }
}
