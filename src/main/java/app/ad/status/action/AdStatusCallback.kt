/*
 * Consumes ad status values. Ordinal 3 drops an event, ordinals 6 and 7 run the supplied action,
 * and null or other ordinals are ignored.
 */
package app.ad.status.action

import app.util.codec.StringDecoder
import app.screen.model.ValueConsumer
import app.analytics.throttle.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusCallback<T>(
    val action: () -> Unit
) :
    ValueConsumer<AdStatus?> {
    override fun accept(value: AdStatus?) {
        value?.let {
            // These ordinals follow the declaration order of AdStatus.
            when (it.ordinal) {
                3 -> {
                    EventDispatcher.dropEvent(StringDecoder.decode(byteArrayOf(), 240))
                }
                6, 7 -> {
                    action()
                }
            }
        }
    }
}
