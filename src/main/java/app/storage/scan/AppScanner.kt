/*
 * Finds files under external storage whose names end with a decoded suffix and turns each one into
 * an AppInfo record. listApps picks the storage root, and collectFiles walks it recursively
 * through NameFilter. Each match is then logged, looked up through PackageLookup for its label,
 * icon and package name, and paired with its size and modification time.
 */
package app.storage.scan

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Environment
import app.cache.store.AppInfo
import app.util.codec.StringDecoder as ByteDecoder
import app.di.AppGraph
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.FileUtils
import app.util.file.PackageLookup
import app.crash.report.LogHelper
import java.io.File
import java.io.FileFilter

object AppScanner {
    init {
        ByteDecoder.decode(byteArrayOf(), 143)
    }

    fun listApps(): List<AppInfo> {
        // When external storage is not mounted, the root becomes a File with an empty path, and
        // collectFiles is still handed that path.
        val rootPath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
        val files = buildList<File> { collectFiles(this, File(rootPath), NameFilter(Base64KeyDecoder.decrypt2(byteArrayOf(), 192))) }
        return files.map { file ->
            val path = file.path
            LogHelper.logError(Base64KeyDecoder.decrypt2(byteArrayOf(), 125), Base64KeyDecoder.decrypt2(byteArrayOf(), 83) + path)

            // Display label of the package archive at this path
            val context: Context = AppGraph.baseAppComponent.application()
            val info: ApplicationInfo? = PackageLookup.getApplicationInfo(context, path)
            // Despite its name, packageName holds the label from the package manager, or an empty
            // string when the archive can't be resolved.
            val packageName = if (info != null) context.packageManager.getApplicationLabel(info).toString() else ""

            val iconContext: Context = AppGraph.baseAppComponent.application()
            val iconInfo: ApplicationInfo? = PackageLookup.getApplicationInfo(iconContext, path)
            val drawable: Drawable? = if (iconInfo != null) iconContext.packageManager.getApplicationIcon(iconInfo) else null

            val application: Application = AppGraph.baseAppComponent.application()
            val packageInfo: ApplicationInfo? = PackageLookup.getApplicationInfo(application, path)
            // Holds the actual package name, or an empty string when PackageLookup returns null.
            val realPackageName = packageInfo?.packageName ?: ""

            val sizeBytes = file.length()
            val sizeText = FileUtils.formatSize(file.length())

            AppInfo(packageName, realPackageName, path, file.lastModified(), drawable, sizeBytes, sizeText)
        }
    }

    /**
     * Appends to files in place. A folder argument that is itself a file is added without passing
     * through fileFilter, so only a directory's children are filtered.
     */
    fun collectFiles(files: MutableList<File>, folder: File?, fileFilter: FileFilter) {
        folder ?: return
        if (!folder.exists()) return

        if (!folder.isFile) {
            val nestedFiles = folder.listFiles(fileFilter)
            // listFiles returns null for a path that is not a directory or cannot be read, so such
            // a path is skipped.
            if (nestedFiles != null) for (file in nestedFiles) collectFiles(files, file, fileFilter)
            return
        }

        files += folder
    }

    fun delete(context: Context, appPath: String) {
    }

    class NameFilter constructor(val mSufix: String) : FileFilter {
        override fun accept(pathname: File?): Boolean {
            return if (pathname == null) {
                false
            } else if (pathname.isDirectory) {
                true
            } else {
                pathname.name.endsWith(mSufix, true)
            }
        }
    }
}
