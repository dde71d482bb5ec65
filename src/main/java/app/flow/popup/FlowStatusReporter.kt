/*
 * Reports ad outcomes as broadcast events, each tagged with the param of the FlowPath given at
 * construction. A successful display and a failed display each send one event whose name is
 * decoded inline. A click sends three events, with names taken from StringDecoder, in a fixed
 * order. Any other status, including null, sends nothing.
 */
package app.flow.popup

import app.analytics.throttle.EventDispatcher
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowStatusReporter(val flowPath: FlowPath) : ValueConsumer<AdStatus?> {
    override fun accept(status: AdStatus?) {
        when (status) {
            AdStatus.DISPLAY_SUCCESS -> {
                // XOR-chained string: each byte is xored with the one before it, the first with a key
                val bs = byteArrayOf()
                // The loop runs downward, so each byte is xored with the original byte before it,
                // which is not yet rewritten; for example, [5, 3, 6] with key 33 gives [36, 6, 5].
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (33 xor bs[0].toInt()).toByte()
                EventDispatcher.broadcast(String(bs, Charsets.UTF_8), flowPath.param)
            }
            AdStatus.DISPLAY_FAIL -> {
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (110 xor bs[0].toInt()).toByte()
                EventDispatcher.broadcast(String(bs, Charsets.UTF_8), flowPath.param)
            }
            AdStatus.CLICK -> {
                EventDispatcher.broadcast(StringDecoder.decodeXorString7(), flowPath.param)
                EventDispatcher.broadcast(StringDecoder.decodeXorString2(), flowPath.param)
                EventDispatcher.broadcast(StringDecoder.decodeXorString13(), flowPath.param)
            }
            else -> {}
        }
    }
}
