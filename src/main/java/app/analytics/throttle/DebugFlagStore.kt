package app.analytics.throttle

import android.content.Context
import android.content.pm.ApplicationInfo
import java.util.concurrent.Callable

/** Whether this is a debug run: forced by the app's delegate, or a debuggable build. */
object DebugFlagStore {
    @JvmField
    var contextProvider: Callable<Context>? = null

    @JvmField
    var forceDebug: Boolean = false

    @JvmStatic
    val instance: DebugFlagStore
        get() = this

    @JvmStatic
    fun isDebug(): Boolean {
        if (forceDebug) return true
        val context = contextProvider?.call() ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    @JvmStatic
    fun isDebugEnabled(): Boolean = isDebug()
}
