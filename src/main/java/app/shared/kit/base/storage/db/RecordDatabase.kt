package app.shared.kit.base.storage.db

import app.common.store.dao.RateStoreHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** The app's record store of times by key (the app's preferences, [RateStoreHolder]). */
object RecordDatabase {

    val instance: RecordDatabase get() = this

    /** The key of the record [id] in the group [prefix]. */
    fun cart(prefix: String, id: String): String = "$prefix:$id"

    fun recordDao(): RecordDao = RecordDao

    object RecordDao {
        fun saveTime(key: String, time: Long): Completable = RateStoreHolder.store().setLong(key, time).ignoreElement()

        fun getTime(key: String, def: Long): Single<Long> = RateStoreHolder.store().getLong(key, def)
    }
}
