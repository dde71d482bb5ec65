package app.store

import app.store.api.JsonStore
import app.store.impl.JsonStoreImpl
import app.obfuscated.LazyFactory

class StoreProvider {
    // The store is created on first access
    @JvmField
    val store: Lazy<JsonStore> = LazyFactory.create { JsonStoreImpl() }
}
