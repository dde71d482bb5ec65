package app.online

import android.content.Context
import android.os.Debug
import app.core.log.Logs
import java.io.File

/**
 * The device checks the news tab runs before it loads an ad-source page (`FragmentFactory.loadFragment`):
 * a hooking framework in the process, a debugger, a rooted device. Each `on…Detected` records which
 * page's check (its code) refused.
 */
object ApiResponse {

    private val hookClasses = listOf("de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS")
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su")

    fun isHooked(context: Context): Boolean =
        hookClasses.any { runCatching { Class.forName(it, false, context.classLoader) }.isSuccess }

    fun isDebuggerAttached(): Boolean = Debug.isDebuggerConnected() || Debug.waitingForDebugger()

    fun isRooted(): Boolean = suPaths.any { File(it).exists() }

    fun onHookDetected(code: Int) = Logs.report("hook:$code")
    fun onDebuggerDetected(code: Int) = Logs.report("debugger:$code")
    fun onRootDetected(code: Int) = Logs.report("root:$code")
}
