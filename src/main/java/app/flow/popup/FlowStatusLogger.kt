/*
 * A singleton consumer that reports two ad outcomes, a successful display and a click, each under
 * its own decoded event name through EventDispatcher.onEventDropped. Any other status, including
 * null, is ignored. Because it is an object, every fragment that FlowFragmentProvider creates
 * shares this one instance.
 */
package app.flow.popup

import app.analytics.throttle.EventDispatcher
import app.screen.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object FlowStatusLogger : ValueConsumer<AdStatus?> {

    override fun accept(status: AdStatus?) {
        when (status) {
            AdStatus.DISPLAY_SUCCESS -> {
                // XOR-chained string: each byte is xored with the one before it, the first with a key
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                // The isNotEmpty guard keeps the key step from indexing into an empty array.
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 104).toByte()
                EventDispatcher.onEventDropped(String(bs, Charsets.UTF_8))
            }
            AdStatus.CLICK -> {
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 78).toByte()
                EventDispatcher.onEventDropped(String(bs, Charsets.UTF_8))
            }
            else -> {}
        }
    }
}
