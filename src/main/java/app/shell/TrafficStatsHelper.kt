/*
 * Samples received-byte counters to work out a receive rate in bytes per second, and turns rates
 * and byte counts into display text. currentSpeed keeps the previous sample in two volatile
 * fields, so each call measures the interval since the call before it. The first call measures
 * against the initial zero values. formatSpeed and formatBytes choose a text or a format pattern
 * by size, using thresholds in powers of 1024.
 */
package app.shell

import android.net.TrafficStats
import app.util.codec.StringDecoder as ObfuscationKeys
import app.ui.context.getAppContext
import app.util.codec.StringDecoder as StringDecryptorRoot
import java.util.Locale
import app.core.log.Logs

object TrafficStatsHelper{
    @Volatile
    @JvmField
    var lastSampleTime:Long = 0
    @Volatile
    @JvmField
    var lastRxBytes:Long = 0

    init {
        // 类加载时解码一次，结果未使用
        ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 53)
    }

    @JvmStatic
    fun currentSpeed() : Long{
        // If the per-UID receive counter is UNSUPPORTED, current is 0; otherwise current is the
        // device-wide total receive counter.
        val current: Long = if(TrafficStats.getUidRxBytes(getAppContext().applicationInfo.uid) == TrafficStats.UNSUPPORTED.toLong()){
            0
        }else{
            TrafficStats.getTotalRxBytes()
        }
        val nowTime = System.currentTimeMillis()
        // Rate is delta bytes times 1000 divided by delta milliseconds, in float; for example,
        // 2048 bytes over 500 ms gives 4096 bytes per second.
        val speed = (current - lastRxBytes) * 1000f / (nowTime - lastSampleTime)
        Logs.instance.logError(ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 149),ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 228) + (current - lastRxBytes) + StringDecryptorRoot.StringDecoder.decode(byteArrayOf(), 30) + (nowTime-lastSampleTime) + StringDecryptorRoot.StringDecoder.decode(byteArrayOf(), 33) + speed)
        // The stored sample is replaced only after the rate is computed, so the next call measures
        // from this point.
        lastSampleTime = nowTime
        lastRxBytes = current
        // toLong drops the fractional part, so 4096.9 becomes 4096.
        return speed.toLong()
    }

    @JvmStatic
    fun formatSpeed(speed:Long):String{
        // Checks run from the largest threshold down and use strict greater-than, so exactly
        // 1048576 falls into the 524288 branch. Each branch returns a fixed decoded text, not the
        // number.
        if(speed > 1024 * 1024 * 10) {
            return  ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 33)
        }else if(speed > 1024 * 1024){
            return StringDecryptorRoot.StringDecoder.decode(byteArrayOf(), 59)
        }else if(speed > 1024 * 512){
            return ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 114)
        }else if(speed > 1024 * 100){
            return  ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 161)
        }else if(speed > 1024){
            return  StringDecryptorRoot.StringDecoder.decode(byteArrayOf(), 247)
        }else{
            return StringDecryptorRoot.StringDecoder.decode(byteArrayOf(), 108)
        }
    }

    @JvmStatic
    fun formatBytes(bytes: Long):String{
        // Values are scaled by 1024 per unit; for example, 1536 bytes takes the third branch and
        // passes 1.5f to the pattern. The default locale decides the decimal separator.
        return if(bytes > 1024 * 1024 * 1024){
            String.format(Locale.getDefault(), ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 183),bytes / 1024f / 1024f / 1024f)
        }else if(bytes > 1024 * 1024){
            String.format(Locale.getDefault(), StringDecryptorRoot.StringDecoder.decode(byteArrayOf(), 217),bytes / 1024f / 1024f)
        }else if(bytes > 1024){
            String.format(Locale.getDefault(),StringDecryptorRoot.StringDecoder.decode(byteArrayOf(), 131) ,bytes / 1024f)
        } else{
            String.format(Locale.getDefault(), StringDecryptorRoot.StringDecoder.decode(byteArrayOf(), 197),bytes * 1.0f)
        }
    }
}
