/*
 * Reads process, memory and installed-package information from Android system services, reached
 * through the application held by AppGraph.baseAppComponent. getActivityManager supplies the
 * ActivityManager that the foreground check, both memory readers and the process killer start
 * from, and killBackgroundApps takes its targets from getInstalledUserPackages. No fields are
 * kept, so these calls can come in any order.
 */
package app.crash.report

import android.app.ActivityManager
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import app.di.AppGraph
import java.io.File
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

/**
 * 进程、内存与已安装应用相关工具
 */
object ProcessUtils {
    init {
        StringDecoder.decode(byteArrayOf(), 25)
    }

    /** 获取 Activity Manager 服务 */
    fun getActivityManager(): ActivityManager {
        val application = AppGraph.baseAppComponent.application()
        // The service name comes from StringDecoder, and the cast assumes the service returned is
        // an ActivityManager.
        return application.getSystemService(Base64KeyDecoder.decrypt2(byteArrayOf(), 149)) as ActivityManager
    }

    /** 检查应用是否在前台 */
    fun isAppInForeground(): Boolean {
        val context = AppGraph.baseAppComponent.application()
        val activityManager = getActivityManager()
        val processes = activityManager.runningAppProcesses

        // A null process list yields false, as does a list with no foreground entry that has this
        // app's process name.
        return processes?.any { process ->
            process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    process.processName == context.applicationInfo.processName
        } ?: false
    }

    /** 获取内存使用百分比 */
    fun getMemoryUsagePercent(): Long {
        val activityManager = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        val total = memoryInfo.totalMem
        val used = total - memoryInfo.availMem
        // The result is a truncated percentage: 8192 MB total with 2048 MB available gives
        // 6144/8192 = 75.
        return ((used.toFloat() / total) * 100).toLong()
    }

    /** 获取可用内存（MB） */
    fun getAvailableMemoryMb(): Float {
        val activityManager = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.availMem / (1024f * 1024f)
    }

    /** 获取已安装的用户应用列表（排除系统应用、已更新的系统应用、已停止的应用和本应用） */
    @Suppress("DEPRECATION")
    fun getInstalledUserPackages(): List<PackageInfo>? {
        val packageManager = AppGraph.baseAppComponent.application().packageManager ?: return null
        return packageManager.getInstalledPackages(0).filter { pkg ->
            val flags = pkg.applicationInfo?.flags ?: 0
            // A package with no applicationInfo counts as flags 0, so it passes all three flag
            // tests and only the own-package test can drop it.
            flags and ApplicationInfo.FLAG_SYSTEM == 0 &&
                    flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0 &&
                    flags and ApplicationInfo.FLAG_STOPPED == 0 &&
                    pkg.packageName != AppGraph.baseAppComponent.application().packageName
        }
    }

    /** The name of this process (the package name, or it and ":name" for another of the app's processes). */
    fun getProcessName(): String = if (Build.VERSION.SDK_INT >= 28) {
        Application.getProcessName()
    } else {
        // Before API 28 the name is read from this process's kernel command line, with its
        // trailing NUL bytes trimmed.
        File("/proc/self/cmdline").readText().trimEnd('\u0000')
    }

    /** 终止后台应用进程 */
    @Suppress("DEPRECATION")
    fun killBackgroundApps(): Int {
        return try {
            val activityManager = getActivityManager()
            val packages = getInstalledUserPackages()
            packages?.forEach { pkg ->
                activityManager.killBackgroundProcesses(pkg.packageName)
            }
            // Yields the number of targeted packages, or 3 when the list is null or any step
            // throws.
            packages?.size ?: 3

        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
    }
}
