/*
 * Scans installed user apps without logging progress counts. It keeps packages that have
 * application info, are not this app and lack the system flag, then turns their names into records
 * and groups them. The groups go to a scanner chosen by API level, which delivers items through
 * the callback. canDelete removes the path stored in each child's description.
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

class LightAppsScanWorker : RecentFilesSource() {
    /**
     * Holds the last scanner started by queryRecent; it is null before any query that found
     * records.
     */
    var delegate: AdScheduler? = null

    override fun canDelete(menuItem: MenuItem): Boolean {
        var success = false
        try {
            // If a delete throws, the loop stops at that child and returns false, and earlier
            // deletions are not undone; null children return true.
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
        val packages = applicationContext.packageManager.getInstalledPackages(0)
            .filterNotNull()
            .filter { packageInfo ->
                val applicationInfo = packageInfo.applicationInfo
                // Dropping the app's own package and any FLAG_SYSTEM package leaves only
                // user-installed apps.
                applicationInfo != null &&
                        packageInfo.packageName != applicationContext.packageName &&
                        (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
            }
        val packageNames = packages.map { it.packageName }
        val records = ItemFactory.getInstance().createItems(packageNames)
        // With no records the method returns false before any scanner exists, and the callback is
        // not called.
        if(records.isNullOrEmpty()){
            Log.e(Base64KeyDecoder.decode(byteArrayOf(), 47), StringDecoder.decode(byteArrayOf(), 27))
            return false
        }
        val appsList = AppGrouper.groupByPackage(packageNames, records)
        // Start loading data
        delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // VERSION_CODES.R is API 30, so newer devices use AppScanner and older ones use
            // CacheSizeScanner.
            AppScanner()
        } else {
            CacheSizeScanner()
        }
        // Safe to assert non-null since delegate was set on the previous statement; results reach
        // callback from loadApps.
        delegate!!.loadApps(appsList, callback = callback)
        return true
    }
}
