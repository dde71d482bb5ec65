package app.ad.core.pipeline.loader.session

import ad.loader.AdRequestQueue
import ad.source.request.AdRequest
import ad.source.request.AdSourceInfo
import app.ad.loader.AbstractAdLoader
import app.ads.cache.holder.AdEntry
import app.screen.model.ValueConsumer
import com.vellafen.apiimpl.ad.AdSession
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * A preload: asks the SDK for the placement's ad, which then waits in the loaded-ad pool, and
 * tells the load's outcome to the consumer, if one is given.
 */
class SessionLoader(
    override val adContext: AdRequest,
    override val slot: AdSourceInfo,
    val consumer: ValueConsumer<AdEntry<AdRequest?>?>?,
) : AbstractAdLoader(adContext, slot) {
    /** The load's time limit; setting it starts the timer. */
    var timeoutMillis: Long = 0L
        set(value) {
            field = value
            startTimer(value)
        }

    override val priority: Int get() = adContext.priority
    override val loadOrder: Int get() = adContext.loadOrder

    override fun load() {
        AdRequestQueue.instance.enqueue(this)
    }

    override fun notifyStatus(adStatus: AdStatus, reason: String) {
        val status = AdSession.bizStatus(adStatus) ?: return
        if (adStatus == AdStatus.LOAD_SUCCESS || adStatus == AdStatus.LOAD_FAILED || adStatus == AdStatus.ERROR) {
            cancelTimer()
        }
        consumer?.accept(AdEntry(adContext, status, reason))
    }
}
