package app.core.base.data.store.online

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The online config's own small settings store (response time and status), on MMKV. */
object OnlineStore {

    class Preferences internal constructor(private val kv: MMKV) {
        fun getLong(key: String, defaultValue: Long): Flow<Long> = flow { emit(kv.decodeLong(key, defaultValue)) }

        fun getString(key: String): String? = kv.getString(key, null)

        fun putString(key: String, value: String?) {
            kv.encode(key, value)
        }

        /** Stores a time; done when the returned Completable completes. */
        fun put(key: String, value: Long): Completable = Completable.fromAction { kv.encode(key, value) }
    }

    class Dispatchers internal constructor() {
        val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
    }

    private val dispatchers = Dispatchers()

    fun preferences(): Preferences = Preferences(MMKV.mmkvWithID("online_config"))

    fun dispatchers(): Dispatchers = dispatchers

    /** The store, under the names the fetch chain reads it by. */
    fun prefs(): Preferences = preferences()

    val store: Preferences get() = preferences()
}
