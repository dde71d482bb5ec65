/*
 * Helpers for display text. One tints a whole string with a single color span. The other reports,
 * as a text percentage, how much of the external storage volume is in use.
 */
package app.common.util

import android.os.Environment
import android.os.StatFs
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.math.RoundingMode

object StorageInfo {

    fun colorizeText(str: String, color: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(str)
        // The span runs from 0 to length. EXCLUSIVE_INCLUSIVE means text appended later at the end
        // also takes the color.
        builder.setSpan(
            ForegroundColorSpan(color),
            0, builder.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return builder
    }

    fun getStorageUsagePercent(): String {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val totalBlocks = stat.blockCount.toLong()
        val availableBlocks = stat.availableBlocks.toLong()
        val blockSize = stat.blockSize.toDouble()

        // Block size cancels out, so this is available over total blocks. For example, 250 of 1000
        // blocks free gives 0.25, then 75.0 percent used.
        val availableRatio = blockSize * availableBlocks / (totalBlocks * blockSize)
        val usedPercent = (1 - availableRatio) * 100

        // This truncates to two decimals instead of rounding, so 75.4567 becomes 75.45.
        val scaledPercent = BigDecimal(usedPercent)
            .setScale(2, RoundingMode.DOWN)
            .toDouble()

        return "$scaledPercent%"
    }
}
