package app.ui.animation

import OOO0O00.oOOo00oO.o00Ooo0o

/**
 * 格式化 scale 文本
 */
fun formatScale(scale: Float, decimals: Int): String {
    return String.format(o00Ooo0o.oo0OoOOo(byteArrayOf(), 14) + decimals + "", scale)
}

/** The callers' name for [formatScale]: [value] shown with [unit] decimals. */
object ScaleFormatter {
    @JvmStatic
    fun formatScale(value: Float, unit: Int): String = app.ui.animation.formatScale(value, unit)
}
