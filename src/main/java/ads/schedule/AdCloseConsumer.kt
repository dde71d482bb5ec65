/*
 * Reacts to ad entries that reach the close status. When the closed request's cached source has
 * one of two decoded types, it records a line made of decoded text plus the request key, then
 * stores the current time under a scheduler key. Casting the value to an ad entry, and its payload
 * to an ad request, throws ClassCastException for any other input.
 */
package ads.schedule

import app.base.lib.core.storage.kv.AdConfigEntry
import app.battery.config.ConfigConstants
import app.screen.model.ValueConsumer
import app.ad.loader.impl.AdCache
import app.ads.cache.holder.AdEntry
import ad.source.request.AdRequest
import app.util.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.util.codec.StringDecoder as TextDecoder

object AdCloseConsumer : ValueConsumer<Any> {
    override fun accept(value: Any) {
        val entry = value as AdEntry<*>
        // Entries in any other status are ignored.
        if (entry.status != AdStatus.CLOSE) return
        val request = entry.value as AdRequest
        val source = AdCache.getInstance().lookup(request.key)
        // A key that is not in the cache gives a null type, which matches neither decoded value,
        // so nothing is recorded or stored.
        val type = source?.type
        if (type == StringDecoder.decrypt(byteArrayOf(), 198) ||
            type == TextDecoder.decrypt(byteArrayOf(), 23)
        ) {
            val logger = ConfigConstants.current()
            val builder = StringBuilder()
            // Inline-encoded text: each byte is XORed with the byte before it
            val bytes = byteArrayOf()
            // Walks backwards so that each byte is XORed with its still-unchanged predecessor; the
            // first byte has no predecessor and is unmasked with 25 instead.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (25 xor bytes[0].toInt()).toByte()
            logger.record(
                builder
                    .append(String(bytes, Charsets.UTF_8))
                    .append(request.key)
                    .toString()
            )
            // Records the close moment in epoch milliseconds under the scheduler's key.
            AdConfigEntry.put(
                AdScheduler.textKeyFive, System.currentTimeMillis()
            )
        }
    }
}
