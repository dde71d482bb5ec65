/*
 * Adapts a plain function into an AdStatus callback that forwards each status unchanged.
 */
package app.lottery.wiring

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusCallback(private val callback: (AdStatus) -> Unit) : (AdStatus) -> Unit {

    override fun invoke(it: AdStatus) {
        callback.invoke(it)
    }
}
