package app.storage

import app.di.AppGraph
import app.feed.list.ui.KeyValueStore
import com.tz.gg.zz.nfs.FileDiskKv
import io.reactivex.rxjava3.core.Single

/** The downloads' records: each download's id, kept on the disk key-value store under a key made from its URL. */
object UrlUtils {

    fun buildKey(prefix: String, hash: String): String = prefix + hash

    val store: Store by lazy { Store(FileDiskKv(AppGraph.baseAppComponent.application())) }

    class Store(private val kv: KeyValueStore) {
        fun put(key: String, value: String) = kv.putString(key, value)

        /** The same records read as a [Single]: the value, or "" when there is none. */
        fun rx(): RxStore = RxStore(kv)
    }

    class RxStore(private val kv: KeyValueStore) {
        fun get(key: String): Single<String> =
            Single.fromCallable { runCatching { kv.getString(key) }.getOrDefault("") }
    }
}
