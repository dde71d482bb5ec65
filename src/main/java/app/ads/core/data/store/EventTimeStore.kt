package app.ads.core.data.store

import ads.schedule.AdScheduler
import app.common.store.dao.RateStoreHolder
import io.reactivex.rxjava3.core.Single

/** When the last scheduled ad closed (0: none yet), as [ads.schedule.AdCloseConsumer] stores it. */
object EventTimeStore {
    fun lastEventTime(): Single<Long> = RateStoreHolder.store().getLong(AdScheduler.textKeyFive, 0L)
}
