/*
 * Holds three fixed span levels, exposed to Java as a static field.
 */
package ads.nativead.template

class SpanLevels {
    companion object {
        @JvmField
        val levels = intArrayOf(1, 2, 3)
    }
}
