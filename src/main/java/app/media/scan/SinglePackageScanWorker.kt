/*
 * Scans one package: it builds records for that single name, groups them and starts a scanner
 * chosen by API level that reports through the callback. canDelete deletes the path in each
 * child's description and returns false if any delete throws.
 */
package app.media.scan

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
import app.util.codec.StringDecoder
import util.functions.ThrowingConsumer

class SinglePackageScanWorker(pkg: String, mode: String) : RecentFilesSource() {
    var delegate: AdScheduler? = null
    /**
     * Mutable and read at query time, so changing it before queryRecent scans a different package.
     */
    var packageName: String = pkg
    override fun canDelete(menuItem: MenuItem): Boolean {
        var success = false
        try {
            // A null children list counts as success; a throwing delete stops the loop and leaves
            // earlier deletions in place.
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
        // An empty name returns false without touching the callback.
        if(packageName.isNotEmpty()) {
            val packageNames = listOf(packageName)
            val records = ItemFactory.getInstance().createItems(packageNames)
            Log.i(Base64KeyDecoder.decode(byteArrayOf(), 179) + packageName, Base64KeyDecoder.decode(byteArrayOf(), 35) + records?.size)
            if (records.isNullOrEmpty()) {
                Log.e(Base64KeyDecoder.decode(byteArrayOf(), 21) + packageName, StringDecoder.decode(byteArrayOf(), 31))
                // When no records exist, the callback still receives a blank MenuItem before false
                // is returned, unlike the empty-name case.
                callback.accept(MenuItem())
                return false
            }
            // Group package names and records
            val appsList = AppGrouper.groupByPackage(packageNames, records)

            // Start loading data
            delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AppScanner()
            } else {
                CacheSizeScanner()
            }
            // delegate was just assigned, so the assertion holds; true means loading started for
            // this one package.
            delegate!!.loadApps(appsList, callback = callback)
            return true
        }
        return false
    }
}
