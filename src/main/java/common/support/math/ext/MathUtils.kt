package common.support.math.ext

import kotlin.math.roundToInt

/** Kotlin's roundToInt under the name the feed's rows call it by. */
object MathUtils {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
