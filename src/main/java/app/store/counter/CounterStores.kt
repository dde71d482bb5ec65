package app.store.counter

import app.common.store.dao.RateStoreHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.await

/** The counters and values the app keeps by key ([RateStoreHolder]), read as flows. */
object CounterStores {
    fun get(): CounterStores = this

    fun readInt(key: String): Flow<Int> = flow { emit(RateStoreHolder.readInt(key, 0)) }

    fun readValue(key: String, def: Long): Flow<Long> = flow { emit(RateStoreHolder.store().getLong(key, def).await()) }
}
