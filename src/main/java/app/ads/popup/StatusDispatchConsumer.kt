/*
 * Logs each ad entry with this consumer's label and reports a status-specific analytics event for
 * ordinals 3, 4, 6 and 7. It then forwards the entry's status to the next consumer for every
 * entry, whether or not an event was reported.
 */
package app.ads.popup

import app.analytics.throttle.EventDispatcher
import app.ads.cache.holder.AdEntry
import app.core.log.Logs
import app.util.codec.StringDecoder as ByteDecoder
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringCodec

class StatusDispatchConsumer<T>(
    val controller: AdLoadViewModel,
    private val label: String,
    val next: ValueConsumer<Any>
) : ValueConsumer<Any> {

    override fun accept(value: Any) {
        val entry = value as AdEntry<*>
        val bytes = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes, 180)
        // The log line joins the decoded prefix, the label, a second decoded string and the
        // entry's string form.
        Logs.instance.exceptionTracker.log(
            "${AdLoadViewModel.logTag} ${String(bytes, Charsets.UTF_8)}$label" +
                StringDecoder.decode(byteArrayOf(), 125) + entry
        )
        when (entry.status.ordinal) {
            3 -> {
                val eventBytes = byteArrayOf()
                EventDispatcher.report(
                    StringCodec.decode(eventBytes, 208, eventBytes, Charsets.UTF_8),
                    controller.baseParams()
                )
            }

            4 -> {
                val eventBytes = byteArrayOf()
                EventDispatcher.report(
                    StringCodec.decode(eventBytes, 58, eventBytes, Charsets.UTF_8),
                    controller.baseParams()
                )
            }

            6 -> {
                val eventBytes = byteArrayOf()
                EventDispatcher.report(
                    StringCodec.decode(eventBytes, 98, eventBytes, Charsets.UTF_8),
                    controller.baseParams()
                )
            }

            // This branch builds its parameters from the entry's tag instead of using the shared
            // base parameters.
            7 -> {
                val eventBytes = byteArrayOf()
                EventDispatcher.report(
                    StringCodec.decode(eventBytes, 228, eventBytes, Charsets.UTF_8),
                    controller.buildParams(entry.tag)
                )
            }

            else -> {}
        }

        // Only the status is passed on, not the whole entry, and this happens after reporting, so
        // any event is sent before the next consumer reacts.
        next.accept(entry.status)
    }
}
