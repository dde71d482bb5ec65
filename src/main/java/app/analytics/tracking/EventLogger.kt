/*
 * Turns feed items into tracking events and opens an ad dialog; ActivityTracker calls logEvent
 * from bindItem and showDialog from applyItem. logEvent puts three tagged fields into an ordered
 * map and broadcasts it through EventDispatcher. showDialog opens an OpenAdDialog only after three
 * checks pass, and logs any result the dialog returns.
 */
package app.analytics.tracking

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import ad.dialog.open.OpenAdDialog
import ad.dialog.open.OpenAdDialog.Params as OpenAdDialogParams
import app.ads.cache.holder.AdEntry
import app.analytics.throttle.EventDispatcher
import app.crash.report.LogHelper
import app.feed.item.FeedItem
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as StringCipher

internal object EventLogger {

    /**
     * Runs one decrypt2 call when the object is first used and discards the result.
     */
    init {
        StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 191)
    }

    /**
     * Логирует событие с маппингом данных item + тег.
     */
    fun logEvent(item: FeedItem, eventName: String) {
        // The map keeps insertion order: icon URL, title, then event name. A null iconUrl is
        // replaced by "" so the map never holds null values.
        val mappedData = linkedMapOf(
            StringCipher.decode(byteArrayOf(), 170) to (item.iconUrl ?: ""),
            StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 211) to item.title,
            StringCipher.decode(byteArrayOf(), 254) to eventName
        )
        EventDispatcher.broadcast(
            StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 35),
            mappedData
        )
    }

    /**
     * Показывает диалог, если контекст — FragmentActivity в состоянии RESUMED.
     */
    fun showDialog(context: Context) {
        // For any other Context, the context's string form is logged between two decoded strings,
        // and nothing is shown.
        if (context !is FragmentActivity) {
            LogHelper.logError(
                StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 228),
                StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 168) + context + StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 147)
            )
            return
        }
        val activity = context
        // Stops here so no dialog fragment is added to an activity that is closing.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        // Only RESUMED passes. An activity that is STARTED but paused returns here without logging
        // anything.
        if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }

        // Runs from the last index down to 1, so each byte is XORed with a predecessor that has
        // not yet changed. The first byte is then XORed with 193. Example: [1, 3] becomes [192,
        // 2].
        val bs = byteArrayOf()
        // XOR-декодирование строки: каждый байт с предыдущим, первый — с ключом
        for (i1 in bs.size - 1 downTo 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 193).toByte()
        val tagStr = String(bs, Charsets.UTF_8)
        val params = OpenAdDialogParams(tagStr, true, false, false)
        // tagStr is used twice: as the dialog parameter and as the suffix of the fragment tag
        // passed to showForResult.
        val factory = OpenAdDialog
                .create(params) { value ->
                    val result = value as AdEntry<*>
                    LogHelper.logError(
                        StringCipher.decode(byteArrayOf(), 186),
                        buildString {
                            val bytes = byteArrayOf()
                            // XOR-декодирование строки: каждый байт с предыдущим, первый — с ключом
                            for (i1 in bytes.size - 1 downTo 1) {
                                bytes[i1] = (bytes[i1].toInt() xor bytes[i1 - 1].toInt()).toByte()
                            }
                            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 225).toByte()
                            append(String(bytes, Charsets.UTF_8))
                            append(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 2))
                            append(result)
                        }
                    )
                }
                .showForResult(activity.supportFragmentManager, StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 107) + tagStr)

        // The value returned by subscribe is discarded.
        factory.subscribe()
    }
}
