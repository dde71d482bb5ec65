/*
 * Formats dates in the device locale and tells whether a stored timestamp falls on a different
 * calendar day than now.
 */
package app.lottery.goldfly

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    fun formatDate(date: Date, pattern: String): String {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(date)
    }

    fun isNewDay(lastTs: Long?): Boolean = isDifferentDay(lastTs)

    fun isDifferentDay(lastTs: Long?): Boolean {
        var special = false
        if (lastTs != null) {
            val calLog = Calendar.getInstance()
            val calNow = Calendar.getInstance()
            calLog.timeInMillis = lastTs
            // Only the day of year is compared, so the same day number in another year counts as
            // the same day; a null timestamp gives false.
            if (calLog.get(Calendar.DAY_OF_YEAR) != calNow.get(Calendar.DAY_OF_YEAR)) {
                special = true
            }
        }
        return special
    }
}
