package app.console.state

import kotlin.math.abs
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a timestamp in milliseconds to the prefix, followed by the threshold in seconds and a
 * suffix that depends on whether the timestamp lies within that threshold of the current time.
 */
internal class BuildStateMapper(
    private val thresholdSeconds: Long,
    private val prefix: String,
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        val timestampMs: Long? = value as Long?
        val within: Boolean = thresholdSeconds > 0L && run {
            val ageS: Long = abs(System.currentTimeMillis() - timestampMs!!) / 1000L
            ageS < thresholdSeconds
        }
        val suffix =
            if (within) o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 245) else o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(
                byteArrayOf(),
                128
            )
        // -1 stands for "no threshold" and is shown as a fixed text
        val timeoutText = when (thresholdSeconds) {
            -1L -> OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 241)
            else -> thresholdSeconds.toString()
        }
        val builder = StringBuilder()
        builder.append(prefix)
        o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.oo0OoOOo(byteArrayOf(), 21, builder, timeoutText)
        return o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.ooOO0o(byteArrayOf(), 88, builder, suffix)
    }
}
