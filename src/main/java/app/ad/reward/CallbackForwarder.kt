/*
 * Adapts a status lambda to ValueConsumer by reading the status from each delivered AdEntry.
 */
package app.ad.reward

import app.screen.model.ValueConsumer
import app.ads.cache.holder.AdEntry
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** 把 [AdEntry] 携带的状态转发到 [callback]。 */
class CallbackForwarder<T>(
    @JvmField val callback: (AdStatus) -> Unit
) : ValueConsumer<Any?> {
    /**
     * A null or non-AdEntry value makes the cast throw before callback runs.
     */
    override fun accept(value: Any?) {
        callback.invoke((value as AdEntry<*>).status)
    }
}
