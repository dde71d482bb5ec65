/*
 * Keeps counters, and the time each was last written, in a private SharedPreferences file under
 * key prefixes: "c:" for a count, "s:" for its write time and "l:" for separate long values. Each
 * Store call is wrapped in an Rx Maybe or Single that reaches the preferences only when
 * subscribed, and the holder's suspend functions await those calls.
 */
package app.common.store.dao

import android.content.Context
import app.common.store.AdRecord
import app.di.AppGraph
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/** The limiter's record store: counters and times by key, kept in the app's preferences. */
object RateStoreHolder {

    /**
     * The preferences are fetched on every operation, so the app graph's context must be ready
     * before the first subscription.
     */
    class Store(private val prefs: () -> android.content.SharedPreferences) {
        fun findRecord(key: String): Maybe<AdRecord> = Maybe.defer {
            val p = prefs()
            // A key has a record only if its counter entry exists.
            if (!p.contains("c:$key")) Maybe.empty()
            else Maybe.just(AdRecord(key, p.getInt("c:$key", 0), p.getLong("s:$key", 0L), p.getLong("s:$key", 0L)))
        }

        /**
         * A null key reads the entry "c:null", since the template prints null as text.
         */
        fun getInt(key: String?, def: Int): Single<Int> = Single.fromCallable { prefs().getInt("c:$key", def) }

        fun setInt(key: String?, value: Int): Single<Int> = Single.fromCallable {
            // commit writes synchronously, so the Single emits only after the count and its
            // epoch-millis stamp are stored.
            prefs().edit().putInt("c:$key", value).putLong("s:$key", System.currentTimeMillis()).commit()
            value
        }

        fun getLong(key: String?, def: Long): Single<Long> = Single.fromCallable { prefs().getLong("l:$key", def) }

        fun setLong(key: String?, value: Long): Single<Long> = Single.fromCallable {
            // The "l:" prefix keeps this apart from the counter of the same key, and no time is
            // stamped.
            prefs().edit().putLong("l:$key", value).commit()
            value
        }
    }

    private val store = Store {
        AppGraph.baseAppComponent.context().getSharedPreferences("ad_rate_store", Context.MODE_PRIVATE)
    }

    fun store(): Store = store

    suspend fun readInt(key: String?, def: Int): Int = store.getInt(key, def).await()

    suspend fun writeInt(key: String?, value: Int) {
        store.setInt(key, value).await()
    }
}
