/*
 * Runs ScanCoroutine over a cleaner whose only source throws. The scan must fail, and afterwards
 * the cleaner's busy flag must be cleared.
 */
package app.junk.scan

import app.files.recent.source.RecentFilesSource
import app.screen.model.MenuItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.functions.ThrowingConsumer

@RunWith(RobolectricTestRunner::class)
class ScanCoroutineTest {

    @Test
    fun aCleanerThatFailsLeavesTheNextScanFree() {
        val failing = object : RecentFilesSource() {
            override fun canDelete(menuItem: MenuItem) = false
            override fun queryRecent(callback: ThrowingConsumer<MenuItem>): Boolean = throw IllegalStateException()
        }
        val cleaner = JunkCleaner(JunkCleaner.Builder().setCleaners(listOf(failing)))
        assertTrue(runCatching { runBlocking { ScanCoroutine(cleaner).scan() } }.isFailure)
        // Read after the failure; if it stayed true, a later scan of this cleaner would not be
        // free to start.
        assertFalse(cleaner.busy.get())
    }
}
