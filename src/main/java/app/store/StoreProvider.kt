package app.store

import app.store.api.JsonStore
import app.store.impl.JsonStoreImpl

class StoreProvider {
    // The store is created on first access
    @JvmField
    val store: Lazy<JsonStore> = lazy { JsonStoreImpl() }
}
