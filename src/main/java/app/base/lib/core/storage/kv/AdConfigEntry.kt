package app.base.lib.core.storage.kv

import app.common.store.dao.RateStoreHolder

/** The ad scheduler's times by key, in the limiter's record store ([RateStoreHolder]). */
object AdConfigEntry {
    fun put(key: String, value: Long) {
        RateStoreHolder.store().setLong(key, value).blockingGet()
    }
}
