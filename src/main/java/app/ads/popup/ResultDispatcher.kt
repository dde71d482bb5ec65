/*
 * Observes ad entries from a load pipeline and logs each one with the holder's tag and this
 * dispatcher's tag. For four statuses it records an event through EventDispatcher with the
 * holder's parameters. Presented entries use parameters derived from the entry's payload, while
 * the other three use the holder's general parameters. The status of every entry is then forwarded
 * to the next consumer, whatever that status is.
 */
package app.ads.popup

import app.ads.cache.holder.AdEntry
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.analytics.throttle.EventDispatcher
import app.core.log.Logs
import app.util.codec.StringDecoder as ByteDecoder
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextAssembler
import app.ads.popup.AdLoadViewModel as AdConfigHolder

internal class ResultDispatcher<T>(
    private val source: AdConfigHolder,
    private val tag: String,
    private val next: ValueConsumer<Any>
) : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        // A value that is not an AdEntry throws ClassCastException before any logging or
        // forwarding.
        val entry = value as AdEntry<*>
        val logger = Logs.logger()
        val bytes = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes, 151)
        logger.log(
            AdConfigHolder.TAG + " " +
                String(bytes, Charsets.UTF_8) +
                tag +
                StringDecoder.xorDecode(byteArrayOf(), 6) +
                entry
        )
        // Statuses outside these four are only logged and forwarded.
        when (entry.status) {
            AdStatus.CLICKED -> {
                val keyBytes = byteArrayOf()
                EventDispatcher.put(
                    TextAssembler.decodeWithCharset(keyBytes, 192, keyBytes, Charsets.UTF_8),
                    source.getParams()
                )
            }
            AdStatus.DISMISSED -> {
                val keyBytes = byteArrayOf()
                EventDispatcher.put(
                    TextAssembler.decodeWithCharset(keyBytes, 233, keyBytes, Charsets.UTF_8),
                    source.getParams()
                )
            }
            AdStatus.FINISHED -> {
                val keyBytes = byteArrayOf()
                EventDispatcher.put(
                    TextAssembler.decodeWithCharset(keyBytes, 55, keyBytes, Charsets.UTF_8),
                    source.getParams()
                )
            }
            AdStatus.PRESENTED -> {
                val keyBytes = byteArrayOf()
                EventDispatcher.put(
                    TextAssembler.decodeWithCharset(keyBytes, 164, keyBytes, Charsets.UTF_8),
                    source.getParamsFor(entry.payload)
                )
            }
            else -> {}
        }
        // Called after any event has been put, so the next consumer runs once EventDispatcher.put
        // has returned.
        next.accept(entry.status)
    }
}
