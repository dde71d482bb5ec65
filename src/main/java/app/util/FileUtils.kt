package app.util

import app.prefs.FileDeleter
import java.util.Locale

/**
 * File sizes as the screens show them, split in a number part ("12.5") and a unit part ("MB"),
 * in steps of 1024; and deleting files. The code asks for the two parts under several names.
 */
object FileUtils {

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun scale(bytes: Long): Pair<Double, Int> {
        var value = bytes.coerceAtLeast(0L).toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return value to unit
    }

    /** The number part of a size: whole bytes, else one decimal. */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        val (value, unit) = scale(bytes)
        return if (unit == 0) value.toLong().toString() else String.format(Locale.US, "%.1f", value)
    }

    /** The unit part of a size. */
    @JvmStatic
    fun formatUnit(bytes: Long): String = UNITS[scale(bytes).second]

    /** The whole size text, number and unit. */
    @JvmStatic
    fun toDisplayText(bytes: Long): String = formatSize(bytes) + formatUnit(bytes)

    @JvmStatic fun formatNumber(bytes: Long): String = formatSize(bytes)
    @JvmStatic fun formatSizeNumber(bytes: Long): String = formatSize(bytes)
    @JvmStatic fun formatSizeValue(bytes: Long): String = formatSize(bytes)
    @JvmStatic fun getSizeValue(bytes: Long): String = formatSize(bytes)
    @JvmStatic fun getSizeText(bytes: Long): String = formatSize(bytes)
    @JvmStatic fun getSpaceSize(bytes: Long): String = formatSize(bytes)

    @JvmStatic fun formatSizeUnit(bytes: Long): String = formatUnit(bytes)
    @JvmStatic fun formatValue(bytes: Long): String = formatSize(bytes)
    @JvmStatic fun getSizeUnit(bytes: Long): String = formatUnit(bytes)
    @JvmStatic fun getUnitText(bytes: Long): String = formatUnit(bytes)
    @JvmStatic fun getSpaceUnit(bytes: Long): String = formatUnit(bytes)
    @JvmStatic fun formatCount(bytes: Long): String = formatUnit(bytes)
    @JvmStatic fun formatSpeed(bytes: Long): String = formatUnit(bytes)
    @JvmStatic fun formatTime(bytes: Long): String = formatUnit(bytes)

    /** Deletes the file or folder at the path; true when it is gone. */
    @JvmStatic
    fun delete(path: String?): Boolean = FileDeleter.delete(path)
}
