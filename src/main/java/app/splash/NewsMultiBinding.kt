/*
 * Logs every incoming ad entry through PermissionRequester and passes true downstream only when
 * the status enum's ordinal is 6 or 7. Any other value type makes the cast throw.
 */
package app.splash

import app.ads.cache.holder.AdEntry
import app.screen.model.ValueConsumer
import app.network.throttle.PermissionRequester
import app.util.codec.StringDecoder as Base64KeyDecoder

/**
 * 记录广告状态，状态序号为 6 或 7 时通知下游
 */
class NewsMultiBinding<T>(private val next: ValueConsumer<Boolean>) : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        val entry = value as AdEntry<*>
        PermissionRequester.getInstance()
            .log(Base64KeyDecoder.decrypt2(byteArrayOf(), 173) + entry)
        when (entry.status.ordinal) {
            6, 7 -> {
                next.accept(true)
            }

            else -> {}
        }
    }
}
