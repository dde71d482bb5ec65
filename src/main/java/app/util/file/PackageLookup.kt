package app.util.file

import android.content.Context
import android.content.pm.ApplicationInfo

object PackageLookup {
    /** The application info of the package archive at [path], its sources pointed at that file; null if it is none. */
    fun getApplicationInfo(context: Context, path: String): ApplicationInfo? =
        context.packageManager.getPackageArchiveInfo(path, 0)?.applicationInfo?.apply {
            sourceDir = path
            publicSourceDir = path
        }
}
