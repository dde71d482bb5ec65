package app.base.common.lib.storage.kv

/** The outcome of saving [key] in the key-value store. */
class StoreResult(val key: String, val saved: Boolean)
