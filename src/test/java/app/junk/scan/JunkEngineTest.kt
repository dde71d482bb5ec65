package app.junk.scan

import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteException
import app.listing.store.ActionStore
import app.media.scan.InstalledAppsScanWorker
import com.vellafen.api.db.JunkDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JunkEngineTest {

    private fun cleaner(limit: Int) = JunkCleaner(JunkCleaner.Builder().setLimit(limit).setCleaners(listOf(InstalledAppsScanWorker())))

    @Test
    fun scanOpensTheRuleDbThenStopsAtTheRuleQuery() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // the rule query's SQL is a hidden string (ItemDaoImpl.findByNames): SQLite rejects what is left of it
        val failure = runCatching { runBlocking { ActionStore.instance.execute(cleaner(1)) {} } }.exceptionOrNull()
        assertTrue(failure is SQLiteException)
        val rules = JunkDatabase.getInstance().openHelper.readableDatabase
            .query("SELECT sub_path FROM junk_rule WHERE package_name = ?", arrayOf("com.tencent.mm"))
        assertEquals(2, rules.count)
        rules.close()
    }
}
