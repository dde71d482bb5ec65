/*
 * Scans installed user apps by listing packages, keeping only non-system ones other than this app,
 * and turning their names into records through ItemFactory. It groups the names and records with
 * AppGrouper and hands the groups to a scanner picked by API level, which reports items through
 * the caller's callback. canDelete works on its own, deleting the path held in each child's
 * description. The chosen scanner is stored in delegate, so delegate stays null until a query
 * finds records.
 */
package app.media.scan

import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log
import app.cache2.AdScheduler
import app.cache2.AppScanner
import app.cache2.CacheSizeScanner
import app.files.recent.source.RecentFilesSource
import app.items.ItemFactory
import app.junk.scan.AppGrouper
import app.prefs.StorageHelper
import app.screen.model.MenuItem
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.di.AppGraph
import app.util.codec.StringDecoder
import util.functions.ThrowingConsumer

class InstalledAppsScanWorker : RecentFilesSource() {

    /**
     * Assigned only by queryRecent, and only after records were found; a query that returns false
     * leaves the previous value in place.
     */
    var delegate: AdScheduler? = null

    override fun canDelete(menuItem: MenuItem): Boolean {
        var success = false
        try {
            // A null children list deletes nothing and still returns true; an exception stops at
            // the failing child, and the children already deleted stay deleted.
            menuItem.children?.forEach { child ->
                StorageHelper.delete(child.description)
            }
            success = true // Mark success only if everything runs without an exception
        } catch (e: Exception) {
            // A failure is reported through the return value
        }
        return success
    }

    override fun queryRecent(callback: ThrowingConsumer<MenuItem>): Boolean {
        val applicationContext = AppGraph.baseAppComponent.context()
        // Get all installed user apps
        val userApps = applicationContext.packageManager.getInstalledPackages(0)
            .filterNotNull()
            .filter { packageInfo ->
                val applicationInfo = packageInfo.applicationInfo
                // A package passes only if it has application info, is not this app, and lacks
                // FLAG_SYSTEM.
                applicationInfo != null &&
                        packageInfo.packageName != applicationContext.packageName &&
                        (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
            }

        Log.i(StringDecoder.decode(byteArrayOf(), 31), Base64KeyDecoder.decode(byteArrayOf(), 73) + userApps.size)

        val packageNames = userApps.map { it.packageName }
        // Get metadata for the package names
        val records = ItemFactory.getInstance().createItems(packageNames)
        Log.i(StringDecoder.decode(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 35) + records?.size)

        // A null or empty result ends the query with false, so no scanner is created and callback
        // is never called.
        if (records.isNullOrEmpty()) {
            Log.e(Base64KeyDecoder.decode(byteArrayOf(), 210), Base64KeyDecoder.decode(byteArrayOf(), 56))
            return false
        }

        // Group package names and records
        val appsList = AppGrouper.groupByPackage(packageNames, records)

        // Start loading data
        delegate = if (Build.VERSION.SDK_INT >= 30) {
            // API 30 and above use AppScanner; older releases fall back to CacheSizeScanner.
            AppScanner()
        } else {
            CacheSizeScanner()
        }
        // The non-null assertion holds because delegate was assigned just above; true means
        // loading was started, and items arrive through callback.
        delegate!!.loadApps(appsList, callback = callback)
        return true
    }
}
