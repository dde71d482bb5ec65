/*
 * Consumes an ad result, writes it to the callback's logger, and reports the outcome to the web
 * page through webDraw.
 */
package app.h5.callback

import android.widget.FrameLayout
import app.ads.cache.holder.AdEntry
import n.xt.s.WebDrawActivity
import app.screen.model.ValueConsumer

class AdResultCallback<T>(
    private val adId: String,
    private val placement: String,
    private val adConfig: WebDrawActivity.AdCallback,
    materialBean: FrameLayout
) : ValueConsumer<T> {
    override fun accept(entry: T) {
        // Any value that is not an AdEntry throws ClassCastException here.
        val adEntry = entry as AdEntry<*>
        // 还原日志标签
        val tag = byteArrayOf()
        var index = tag.size - 1
        while (index >= 1) {
            val previous = index - 1
            tag[index] = (tag[index].toInt() xor tag[previous].toInt()).toByte()
            index = previous
        }
        if (tag.isNotEmpty()) tag[0] = (69 xor tag[0].toInt()).toByte()
        adConfig.logger.log(String(tag, Charsets.UTF_8) + ':' + adEntry)
        // Status ordinal 3 reports code 0 and ordinal 7 reports code 1 for this ad id and
        // placement; every other status is only logged.
        when (adEntry.status.ordinal) {
            3 -> {
                adConfig.webDraw.returnAdResult(adId, 0, placement)
            }

            7 -> {
                adConfig.webDraw.returnAdResult(adId, 1, placement)
            }
        }
    }
}
