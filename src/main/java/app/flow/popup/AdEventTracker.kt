/*
 * Handles ad-status updates for the host UnlockRedPackFragment. It logs each entry, then passes
 * the entry's status to the host's topStatusConsumer. It closes the host page on a click, a close
 * or a failed display.
 */
package app.flow.popup

import app.ads.cache.holder.AdEntry
import app.core.log.Logs
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as StringBuider
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdEventTracker(private val host: UnlockRedPackFragment) : ValueConsumer<Any> {

    override fun accept(status: Any) {
        // This is an unchecked cast, so a value that is not an AdEntry throws ClassCastException
        // before anything is logged or forwarded.
        status as AdEntry<*>
        val logger = Logs.config()
        val prefix = StringBuider.decode(byteArrayOf(), 95)
        // XOR-chained string: each byte is xored with the one before it, the first with a key
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (88 xor bs[0].toInt()).toByte()
        logger.log(prefix + String(bs, Charsets.UTF_8) + ":$status")
        host.topStatusConsumer.accept(status.status)
        when (status.status) {
            AdStatus.CLICK, AdStatus.CLOSE, AdStatus.DISPLAY_FAIL -> host.closePage()
            else -> {}
        }
    }
}
