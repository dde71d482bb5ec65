/*
 * Logs each incoming ad entry and, when its status ordinal is 2, posts a Result2 to the view
 * model's loadedLiveData. The last field of that Result2 records whether AdLoader reports the ad
 * for this label as cached.
 */
package app.ads.popup

import app.ad.loader.impl.AdLoader
import app.ads.cache.holder.AdEntry
import app.core.log.Logs
import app.screen.model.Result2
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder

class PopupVisibilityEmitter<T>(
    val controller: AdLoadViewModel,
    val label: String
) : ValueConsumer<Any> {

    override fun accept(value: Any) {
        val entry = value as AdEntry<*>
        val bytes = byteArrayOf()
        // Undoes a chained XOR by walking from the end backwards, so each byte is combined with
        // its still-encoded predecessor; byte 0 is then XORed with 35.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (35 xor bytes[0].toInt()).toByte()
        Logs.instance.exceptionTracker.log("${AdLoadViewModel.logTag} ${String(bytes, Charsets.UTF_8)}$entry")
        when (entry.status.ordinal) {
            2 -> {
                val cached = AdLoader.instance.isCached(label)
                val values = if (cached) {
                    Result2(0, StringDecoder.decode(byteArrayOf(), 69), true)
                } else {
                    Result2(0, StringDecoder.decode(byteArrayOf(), 69), false)
                }
                controller.loadedLiveData.postValue(values)
            }

            else -> {}
        }
    }

}
