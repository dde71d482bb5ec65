/*
 * Logs each incoming ad entry, then reports an analytics event with the view model's base
 * parameters when the entry's status ordinal is 3 or 4. For ordinal 4 it also makes the host
 * activity non-dismissible, but only if that activity implements Dismissible. Any other ordinal is
 * only logged.
 */
package app.ads.popup

import androidx.fragment.app.FragmentActivity
import app.analytics.throttle.EventDispatcher
import app.ads.cache.holder.AdEntry
import app.core.log.Logs
import app.util.codec.StringDecoder as ByteDecoder
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as StringCodec
import app.ui.host.Dismissible

class PopupStateHandler<T>(
    val controller: AdLoadViewModel,
    val activity: FragmentActivity
) : ValueConsumer<Any> {

    override fun accept(value: Any) {
        val entry = value as AdEntry<*>
        val bytes = byteArrayOf()
        // The prefix bytes are decoded in place with key 132 before they are turned into a UTF-8
        // string for the log line.
        ByteDecoder.decodeInPlace(bytes, 132)
        Logs.instance.exceptionTracker.log("${AdLoadViewModel.logTag} ${String(bytes, Charsets.UTF_8)}$entry")
        when (entry.status.ordinal) {
            3 -> {
                val eventBytes = byteArrayOf()
                EventDispatcher.report(
                    StringCodec.decode(eventBytes, 104, eventBytes, Charsets.UTF_8),
                    controller.baseParams()
                )
            }

            4 -> {
                val eventBytes = byteArrayOf()
                EventDispatcher.report(
                    StringCodec.decode(eventBytes, 78, eventBytes, Charsets.UTF_8),
                    controller.baseParams()
                )
                if (activity is Dismissible) {
                    activity.setDismissible(false)
                }
            }

            else -> {}
        }
    }
}
