package com.vellafen.module.tx

import android.graphics.Color
import android.text.SpannableStringBuilder
import app.common.util.StorageInfo
import app.util.FileUtils

/** Grades and texts of the WeChat/QQ clean page. */
object TxUiHelper {

    /** Below 1,024,000 bytes of junk a result is Perfect, below 50 MB Health, else Warn. */
    enum class GRADE { Perfect, Health, Warn }

    @JvmStatic
    fun gradeOf(size: Long): GRADE = when {
        size < 1_024_000L -> GRADE.Perfect
        size < 50 * 1024 * 1024L -> GRADE.Health
        else -> GRADE.Warn
    }

    /** The grade of the junk still left after a clean (its ordinal picks the header's text). */
    @JvmStatic
    fun getRandomProgressText(size: Long): GRADE = gradeOf(size)

    /** Appends the junk size, coloured by its grade. */
    @JvmStatic
    fun appendJunkSize(builder: SpannableStringBuilder, size: Long): SpannableStringBuilder =
        builder.append(StorageInfo.colorizeText(FileUtils.getSizeValue(size) + FileUtils.getSizeUnit(size), colorOf(size)))

    /** The size cleaned, then the size still left. */
    @JvmStatic
    fun formatScanProgress(cleaned: Long, left: Long): CharSequence {
        val builder = appendJunkSize(SpannableStringBuilder(), cleaned)
        builder.append(" / ")
        return appendJunkSize(builder, left)
    }

    private fun colorOf(size: Long): Int = when (gradeOf(size)) {
        GRADE.Perfect -> Color.GREEN
        GRADE.Health -> Color.BLUE
        GRADE.Warn -> Color.RED
    }
}
