/*
 * Decides whether more than thresholdSeconds whole seconds lie between now and a millisecond
 * timestamp, and logs the threshold and the measured gap at debug level.
 */
package app.battery.config

import app.util.codec.StringDecoder as XorText
import app.core.log.Logs
import kotlin.math.abs

class ElapsedCheck(@JvmField val thresholdSeconds: Long) : oOOoo00O.o00Ooo0o.o00Ooo0o.oO0OoOo0.o000o00<Long, Boolean> {
    override fun apply(t: Long): Boolean {
        val now = System.currentTimeMillis()
        // abs counts future timestamps too, and the division truncates, so a gap of 2999 ms gives
        // 2.
        val dt = (abs(now - t) / 1000L)
        val logger = Logs.printer()
        // 逐字节与前一字节异或还原字符串
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (164 xor bytes[0].toInt()).toByte()
        logger.debug(
            "${String(bytes, o0OOO00.oO0OoOO.o00Ooo0o.o00Ooo0o)}${
                XorText.decode(byteArrayOf(), 104)
            }${thresholdSeconds}${
                XorText.decode(byteArrayOf(), 118)
            }${dt}]"
        )
        // Strict comparison: with a threshold of 60, a gap of exactly 60 seconds gives false.
        return dt > thresholdSeconds
    }
}
