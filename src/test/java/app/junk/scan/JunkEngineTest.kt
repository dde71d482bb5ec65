/*
 * Exercises JunkCleaner runs through two entry points. The first test installs a package and runs
 * an app-scan cleaner through ActionStore. It expects an SQLiteException, after which the rule
 * database must be open and hold two rows for that package. The second test counts source calls to
 * show that a failing source does not block later runs of the same cleaner, through either
 * JunkCallbackRunner or executeJunk.
 */
package app.junk.scan

import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteException
import app.files.recent.source.RecentFilesSource
import app.listing.store.ActionStore
import app.media.scan.InstalledAppsScanWorker
import app.screen.model.MenuItem
import com.vellafen.api.db.JunkDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.functions.ThrowingConsumer

@RunWith(RobolectricTestRunner::class)
class JunkEngineTest {

    /**
     * A cleaner with the given limit and a single InstalledAppsScanWorker.
     */
    private fun cleaner(limit: Int) = JunkCleaner(JunkCleaner.Builder().setLimit(limit).setCleaners(listOf(InstalledAppsScanWorker())))

    @Test
    fun scanOpensTheRuleDbThenStopsAtTheRuleQuery() {
        val app = RuntimeEnvironment.getApplication()
        // The package name that the rule rows queried below are keyed on.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // the rule query's SQL is a hidden string (ItemDaoImpl.findByNames): SQLite rejects what is left of it
        val failure = runCatching { runBlocking { ActionStore.instance.execute(cleaner(1)) {} } }.exceptionOrNull()
        assertTrue(failure is SQLiteException)
        val rules = JunkDatabase.getInstance().openHelper.readableDatabase
            .query("SELECT sub_path FROM junk_rule WHERE package_name = ?", arrayOf("com.tencent.mm"))
        // Two rows for the package show the rule database exists and was reachable before the
        // failure.
        assertEquals(2, rules.count)
        rules.close()
    }

    @Test
    fun aSourceThatFailsLeavesTheNextRunsOfTheSameCleanerFree() {
        var calls = 0
        val failing = object : RecentFilesSource() {
            override fun canDelete(menuItem: MenuItem) = false
            // Counts each attempt before throwing, so calls records how many runs reached the
            // source.
            override fun queryRecent(callback: ThrowingConsumer<MenuItem>): Boolean { calls++; throw IllegalStateException() }
        }
        val cleaner = JunkCleaner(JunkCleaner.Builder().setCleaners(listOf(failing)))
        repeat(2) { runCatching { runBlocking { JunkCallbackRunner(cleaner) {}.run() } } }
        repeat(2) { runCatching { runBlocking(block = executeJunk(cleaner) {}) } }
        // Two runner runs plus two executeJunk runs; 4 means no run was skipped because an earlier
        // one failed.
        assertEquals(4, calls)
    }
}
