/*
 * Scans installed apps and keeps those that are enabled or were last used over three days ago. It
 * sorts them by newest update first and publishes them as the view model's pages. It then shows a
 * notice whose text carries the page count, with the count highlighted in a parsed color. Each
 * scanned app also produces one log entry with its enabled flag and idle time.
 */
package app.news.popup

import android.graphics.Color
import app.di.AppGraph
import app.util.text.SpanUtils
import app.crash.report.LogHelper
import app.storage.scan.AppScanner
import app.cache.store.AppInfo
import app.util.codec.StringDecoder as StringConcat
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

class UnusedAppNotifier(private val viewModel: TabsFragmentProvider) {

    suspend fun notifyUnusedApps(): Boolean {
        val apps = AppScanner.listApps()
        val notUsedApps = apps.filter { app ->
            val context = AppGraph.baseAppComponent.context()
            // A package that cannot be looked up counts as disabled
            val enabled = try {
                context.packageManager.getApplicationInfo(app.packageName, 0).enabled
            } catch (e: Exception) {
                false
            }
            // Idle time in milliseconds; a lastUsedTime of zero makes this huge, so such an app
            // passes the three-day test.
            val diffTime = System.currentTimeMillis() - app.lastUsedTime
            LogHelper.logError(StringDecoder.decrypt(byteArrayOf(), 108),
                StringDecoder.decrypt(byteArrayOf(), 246) + enabled + TextDecoder.decode(byteArrayOf(), 70) + diffTime)
            // 259200000 ms = three days
            enabled || diffTime > 259200000L
        }.sortedWith(DescendingTimeComparator())
        viewModel.pages.set(notUsedApps)
        // The count is read back from currentPages() after the set, and is zero when that returns
        // null.
        val size = viewModel.currentPages()?.size ?: 0
        val count = size.toString()
        val builder = StringBuilder()
        // The count is appended into the builder, and finish turns the builder into the notice
        // text that SpanUtils then marks.
        StringConcat.append(byteArrayOf(), 205, builder, count)
        val notificationText = StringConcat.finish(byteArrayOf(), 49, builder)
        viewModel.notifier().show(
            SpanUtils.build(
                notificationText,
                arrayOf(count),
                Color.parseColor(StringDecoder.decrypt(byteArrayOf(), 34))
            )
        )
        // Returns true on every path that completes.
        return true
    }

    class DescendingTimeComparator : Comparator<AppInfo> {
        override fun compare(o1: AppInfo, o2: AppInfo): Int {
            // The arguments are swapped so larger updatedAt values sort first, for example 300
            // before 100.
            return compareValues(o2.updatedAt, o1.updatedAt)
        }
    }
}
