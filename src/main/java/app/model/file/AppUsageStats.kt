package app.model.file

import android.app.usage.UsageStatsManager
import android.content.Context

object AppUsageStats {
    /** When [packageName] was last in the foreground (ms), over the last year; null if the system has no record. */
    @JvmStatic
    fun lookup(context: Context, packageName: String): Long? {
        val manager = context.getSystemService(UsageStatsManager::class.java) ?: return null
        val now = System.currentTimeMillis()
        return manager.queryAndAggregateUsageStats(now - 365L * 24 * 3600 * 1000, now)[packageName]?.lastTimeUsed
    }

    @JvmStatic
    fun lastUsedTime(context: Context, packageName: String): Long? = lookup(context, packageName)
}
