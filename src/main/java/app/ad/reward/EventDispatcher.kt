/*
 * Turns ad entry status changes into AdListener callbacks. Each accept call logs the entry's
 * status and stores the request URL in the shared ActiveStatus.lastUrl. It then logs that URL and
 * picks exactly one callback from the status, or none for unlisted statuses.
 */
package app.ad.reward

import app.util.codec.StringDecoder as StringCipher
import app.ads.cache.holder.AdEntry
import ad.source.request.AdRequest
import app.screen.model.ValueConsumer
import app.core.log.Logs
import app.util.codec.StringDecoder as StringCodec

/**
 * 事件分发器
 * 将 [AdEntry] 的状态事件分发给 AdListener 回调。
 */
class EventDispatcher<T>(val callback: AdListener) :
    ValueConsumer<Any?> {

    override fun accept(obj: Any?) {
        // These are unchecked casts: a null or non-AdEntry value, or an entry whose value is not
        // an AdRequest, throws ClassCastException before any callback runs.
        val value = obj as AdEntry<*>
        Logs.getLogger(StringCodec.decodeString(byteArrayOf(), 119)).apply {
            log("${StringCipher.decrypt(byteArrayOf(),
                0)}${value.status}]")

        }

        val req = value.value as AdRequest
        ActiveStatus.apply {
            // This is set before dispatch, so the next log and anything reading ActiveStatus
            // during the callback see this request's URL.
            lastUrl = req.url
        }
        Logs.getLogger(StringCodec.decodeString(byteArrayOf(), 119)).apply {
            log("${StringCodec.decodeString(byteArrayOf(),
                53)}${ActiveStatus.lastUrl}]")

        }
        when (value.status) {
            AdEntry.Status.NORMAL -> {
                callback.onNormal()
            }

            AdEntry.Status.INITED -> {
                callback.onLoadSuccess()
            }

            AdEntry.Status.FINISHED -> {
                callback.onLoadEnd()
            }

            // SHOWN reports through onLoadSuccess just as INITED does, so the listener cannot tell
            // the two apart.
            AdEntry.Status.SHOWN -> {
                callback.onLoadSuccess()
            }

            AdEntry.Status.CLICKED -> {
                callback.onClick()
            }

            AdEntry.Status.EARNED -> {
                callback.onReward()
            }

            AdEntry.Status.CLOSED -> {
                callback.onClose()
            }

            AdEntry.Status.ERROR -> {
                callback.onError(
                    StringCipher.decrypt(byteArrayOf(),
                        210))
            }


            else -> {

            }
        }

    }
}
