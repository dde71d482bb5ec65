package app.core.base.common.data.store.kv

import app.di.AppGraph
import app.feed.list.ui.KeyValueStore
import com.tz.gg.zz.nfs.FileDiskKv

/** The app's disk key-value store (the nfs module's [FileDiskKv]) as calls: a write or a read that runs when executed. */
object AppStores {
    fun create(): Store = Store(FileDiskKv(AppGraph.baseAppComponent.getApplication()))

    class Store(private val kv: KeyValueStore) {
        fun put(key: String, value: String): Call<Unit> = Call { kv.putString(key, value) }

        fun get(key: String): Call<String> = Call { kv.getString(key) }
    }

    fun interface Call<T> {
        fun execute(): T
    }
}
