/*
 * Turns ad status updates into analytics broadcasts tagged with the flow path's param. SHOW, CLICK
 * and DOWNLOAD each rebuild their own event name from a byte array and send it through
 * EventDispatcher; null and any other status send nothing.
 */
package app.flow.ui.ad

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import app.analytics.throttle.EventDispatcher
import app.screen.model.ValueConsumer

/**
 * 默认广告状态监听器
 */
class DefaultAdStatusListener<T>(private val path: FlowPath) : ValueConsumer<Any> {

    override fun accept(adStatus: Any?) {
        if (adStatus != null) {
            // The cast is unchecked, so a non-null value of another type throws
            // ClassCastException.
            when (adStatus as AdStatus) {
                AdStatus.SHOW -> {
                    // 还原混淆字符串
                    val eventBytes = byteArrayOf()
                    // The loop runs from the last byte down so that byte i-1 is still in stored
                    // form when it is XORed into byte i. For example, stored [16, 19] with key 207
                    // gives 19 xor 16 = 3, then 16 xor 207 = 223.
                    for (i in eventBytes.size - 1 downTo 1) {
                        eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
                    }
                    // The guard keeps an empty array from being indexed.
                    if (eventBytes.isNotEmpty()) eventBytes[0] = (eventBytes[0].toInt() xor 207).toByte()
                    EventDispatcher.broadcast(String(eventBytes, Charsets.UTF_8), path.param)
                }
                AdStatus.CLICK -> {
                    val eventBytes = byteArrayOf()
                    for (i in eventBytes.size - 1 downTo 1) {
                        eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
                    }
                    if (eventBytes.isNotEmpty()) eventBytes[0] = (eventBytes[0].toInt() xor 92).toByte()
                    EventDispatcher.broadcast(String(eventBytes, Charsets.UTF_8), path.param)
                }
                AdStatus.DOWNLOAD -> {
                    val eventBytes = byteArrayOf()
                    for (i in eventBytes.size - 1 downTo 1) {
                        eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
                    }
                    if (eventBytes.isNotEmpty()) eventBytes[0] = (eventBytes[0].toInt() xor 74).toByte()
                    EventDispatcher.broadcast(String(eventBytes, Charsets.UTF_8), path.param)
                }
                else -> {}
            }
        }
    }
}
