/*
 * Walks a map from package name to records, resolves each record's relative path under the
 * external storage directory, and sizes the files or folders that exist there. Each package yields
 * one MenuItem holding its label, icon, total byte count and the per-file MediaItems from
 * buildResult, handed to the collector in the map's key order. A pending cancel is consumed at
 * entry, and clearing running stops the loop between packages.
 */
package app.cache2

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import app.api.messages.MessageUtils
import app.di.AppGraph
import app.catalog.model.RecordDetail
import app.prefs.StorageHelper
import app.screen.model.MediaItem
import app.screen.model.MenuItem
import app.util.codec.StringDecoder as Base64KeyDecoder
import util.functions.ThrowingConsumer
import app.util.codec.StringDecoder
import java.io.File
import java.util.ArrayList

/**
 * Collects the existing cache files of each package under the external storage path
 * and reports them together with their total size.
 */
class CacheSizeScanner : BaseInterceptor() {

    companion object {
        init {
            Base64KeyDecoder.decrypt2(byteArrayOf(), 219)
        }
    }

    public override fun loadApps(
        indexes: Map<String, List<RecordDetail>>,
        categoryId: Int,
        collector: ThrowingConsumer<MenuItem>
    ) {
        // A pending cancel drops only this call, because the flag is reset before returning.
        if (cancelled.get()) {
            cancelled.set(false)
            return
        }

        running.set(true)

        val externalDirPath = StorageHelper.getExternalStoragePath()

        // Without an external path nothing can be resolved, so the call logs and returns before
        // any item is emitted.
        if (externalDirPath.isEmpty()) {
            Log.e(
                StringDecoder.decode(byteArrayOf(), 54),
                StringDecoder.decode(byteArrayOf(), 112)
            )
            return
        }

        for (packageName: String in indexes.keys) {
            // Checked once per package, so a stop request still lets the current package finish.
            if (!running.get()) break

            var appName = ""
            val cachePaths = ArrayList<MediaItem>()
            var totalSizeForApp: Long = 0

            val records = indexes[packageName]
            if (records != null) {
                for (record: RecordDetail in records) {
                    // Take the app name from the first record that has one
                    if (appName.isEmpty()) appName = record.label ?: ""

                    val msgCode = MessageUtils.pickMessage(record)
                    // Records with no relative path are skipped and add nothing to the package.
                    if (!msgCode.isNullOrEmpty()) {
                        // Relative path below the external storage directory
                        val fileObj = File(externalDirPath, msgCode)

                        if (fileObj.exists()) {
                            // Folders are summed by StorageHelper and single files use their
                            // length. For example, a 4096-byte file adds 4096 to its package
                            // total.
                            val fileSize = if (fileObj.isDirectory)
                                StorageHelper.getFolderSize(fileObj)
                            else if (fileObj.exists() && fileObj.isFile)
                                fileObj.length()
                            else
                                0L

                            // Empty files and folders contribute neither a child nor any size.
                            if (fileSize > 0) {
                                val result = buildResult(
                                    packageName,
                                    record,
                                    fileObj.path,
                                    fileSize,
                                    categoryId,
                                    null
                                )
                                cachePaths.add(result)
                                totalSizeForApp += fileSize
                            }
                        }
                    }
                }
            }

            var appIcon: Drawable? = null
            // If the package is not installed, its icon stays null and the item is still emitted.
            try {
                val context = AppGraph.baseAppComponent.context()
                appIcon = context.packageManager.getPackageInfo(packageName, 0)
                    .applicationInfo?.loadIcon(context.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
            }

            // One item is emitted per package even when no cache was found; that item then has id
            // 0 and no children.
            collector.accept(
                MenuItem(
                    title = appName,
                    summary = packageName,
                    icon = appIcon,
                    id = totalSizeForApp,
                    children = cachePaths,
                    level = categoryId
                )
            )
        }
    }
}
