/*
 * Saves strings to the default MMKV store as Observables reporting the key and whether encode
 * succeeded.
 */
package app.base.common.lib.storage.kv.repo

import app.base.common.lib.storage.kv.StoreResult
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Observable

/** The app's key-value store (MMKV), with saves as streams. */
object StoreFactory {

    class Store(private val kv: MMKV) {
        /**
         * encode runs anew on each subscription, not at this call.
         */
        fun save(key: String, value: String): Observable<StoreResult> =
            Observable.fromCallable { StoreResult(key, kv.encode(key, value)) }
    }

    @JvmStatic
    fun getStore(): Store = Store(MMKV.defaultMMKV())
}
