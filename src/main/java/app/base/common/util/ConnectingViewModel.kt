package app.base.common.util

import android.content.Context
import android.content.pm.PackageManager

/** Reads the app's manifest meta-data. */
object ConnectingViewModel {

    /** The meta-data string under [key], or [default] when there is none. */
    @JvmStatic
    fun getString(context: Context, key: String, default: String): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString() ?: default
    } catch (e: PackageManager.NameNotFoundException) {
        default
    }
}
