package app.data.store.local.db.room

import app.common.store.dao.RateStoreHolder
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/** The ad records as the ad request throttle ([app.ads.core.pipe.config.remote.AdConfig]) reads them: the limiter's record store. */
object AdRecordDao {
    class Record(val timestamp: Long)

    /** When the key's counter was last written. */
    fun findRecord(key: String?): Maybe<Record> =
        RateStoreHolder.store().findRecord(key.orEmpty()).map { Record(it.savedAt) }

    fun getCount(key: String, def: Int): Single<Int> = RateStoreHolder.store().getInt(key, def)

    fun setCount(key: String, value: Int): Single<Int> = RateStoreHolder.store().setInt(key, value)
}

object AppDatabase {
    fun recordDao(): AdRecordDao = AdRecordDao
}
