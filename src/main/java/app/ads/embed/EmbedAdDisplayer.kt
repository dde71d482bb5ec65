/*
 * Loads an ad into a caller-supplied container and closes a caller-supplied Closeable when the
 * load reports certain statuses. The adapter callback first resolves an activity from the
 * container's context; without one it only tracks an event carrying the context's class name. With
 * one, it may add side padding, then asks the ad loader manager for an ad, passing the wrapped
 * container and a CloseOnEventConsumer. That consumer gets each AdEntry result: it logs on two
 * status ordinals, closes the handler on two others, and ignores the rest.
 */
package app.ads.embed

import android.view.ViewGroup
import app.common.ui.popup.PopupConfigurer
import app.screen.model.ValueConsumer
import app.ad.loader.impl.AdLoader
import app.ads.cache.holder.AdEntry
import app.ui.overlay.holder.ViewHostFactory
import app.ktx.context.findActivity
import app.core.log.Logs
import app.util.codec.StringDecoder as StringDecryptor
import app.util.codec.StringDecoder
import com.vig.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable

class EmbedAdDisplayer : EmbedAdDisplayAdapter.o00Ooo0o {
    override fun o00Ooo0o(parent: ViewGroup, closeHandler: Closeable?, type: EmbedAdDisplayAdapter.EmbedAdType) {
        val context = parent.context
        val activity = context.findActivity()
        // With no activity, no ad is requested and closeHandler is never closed.
        if (activity == null) {
            Logs.tracker().track(StringDecryptor.decrypt(byteArrayOf(), 23) + parent.context?.javaClass?.name)
        } else {
            if (type == EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) {
                // Only INNER_EMBED gets padding, with the same left and right value and zero top
                // and bottom, before the ad view is attached.
                parent.setPadding(PopupConfigurer.horizontalPadding(), 0, PopupConfigurer.horizontalPadding(), 0)
            }

            // Decodes an inline obfuscated string.
            val bytes = byteArrayOf()
            // The loop runs from the last index down so that each byte is XORed with its neighbour
            // before that neighbour changes. For example, [a, b] becomes [a, b xor a].
            for (index in bytes.size - 1 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            // The isNotEmpty guard keeps an empty array from failing on index 0. Byte 0 has no
            // neighbour, so it is XORed with a fixed key instead.
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 192).toByte()
            val name = String(bytes, Charsets.UTF_8)
            // The consumer keeps closeHandler, so the request's later status results decide
            // whether the caller's Closeable is closed.
            AdLoader.manager().requestAdWithDefaults(
                name, ViewHostFactory.wrap(parent),
                result = CloseOnEventConsumer(closeHandler))
        }
    }

    class CloseOnEventConsumer(
        private val closeHandler: Closeable?
    ) : ValueConsumer<AdEntry<*>?> {
        override fun accept(value: AdEntry<*>?) {
            // The branch is picked by the enum's ordinal, so reordering that enum's constants
            // changes which statuses log or close. A null entry or null status gives a null
            // ordinal, which matches no branch.
            when (value?.status?.ordinal) {
                3 -> {
                    Logs.tracker().track(StringDecoder.decode(byteArrayOf(), 39))
                    // Decodes an inline obfuscated string.
                    val bytes = byteArrayOf()
                    for (index in bytes.size - 1 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 66).toByte()
                    Logs.log(String(bytes, Charsets.UTF_8))
                }

                4 -> {
                    // Decodes an inline obfuscated string.
                    val bytes = byteArrayOf()
                    for (index in bytes.size - 1 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 141).toByte()
                    Logs.log(String(bytes, Charsets.UTF_8))
                }

                // Ordinals 6 and 7 both close the handler; if closeHandler is null, nothing
                // happens.
                6, 7 -> closeHandler?.close()
            }
        }
    }
}
