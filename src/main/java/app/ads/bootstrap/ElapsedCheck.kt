/*
 * Decides whether more than a given number of seconds separate a millisecond timestamp from the
 * current clock, and logs the threshold and the measured gap through AppProxy's logger when the
 * answer is no.
 */
package app.ads.bootstrap

import app.analytics.throttle.AppProxy
import app.util.codec.StringDecoder
import kotlin.math.abs
import oOOoo00O.o00Ooo0o.o00Ooo0o.oO0OoOo0.o000o00

class ElapsedCheck(private val threshold: Long) : o000o00<Long, Boolean> {
    override fun apply(ts: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        val startTime = ts
        // abs makes a future timestamp count like a past one, and integer division truncates: now
        // 10_500 and ts 1_000 give 9 seconds.
        val elapsed = abs(currentTime - startTime) / 1000L
        // The comparison is strict, so a threshold of 9 with that 9-second gap returns false and
        // is logged.
        val result = elapsed > threshold
        if (!result) {
            val tracker = AppProxy.logger()
            val bytes = byteArrayOf()
            // chained XOR decode, last byte first
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 209).toByte()
            tracker.log(
                StringBuilder().append(String(bytes, Charsets.UTF_8))
                    .append(StringDecoder.decode(byteArrayOf(), 26)).append(threshold)
                    .append(StringDecoder.decode(byteArrayOf(), 134)).append(elapsed)
                    .append(']').toString()
            )
        }
        return result
    }
}
