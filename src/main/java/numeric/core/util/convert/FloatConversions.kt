package numeric.core.util.convert

object FloatConversions {
    /** The whole part of [value]. */
    fun toIntValue(value: Float): Int = value.toInt()
}
