/*
 * A KeyValueStore backed by an AppStores store that is created lazily on the first put or get.
 */
package app.feed.list.ui

import java.util.NoSuchElementException
import app.core.base.common.data.store.kv.AppStores
import app.util.codec.StringDecoder as MessageText

class SettingsStore : KeyValueStore {
    val store = lazy { AppStores.create() }
    override fun putString(key: String, value: String) {
        try {
            // If the write fails, the exception is swallowed, so the caller gets no signal that
            // the put failed.
            store.value.put(key, value).execute()
        } catch (e: Exception) {
        }
    }

    override fun getString(key: String): String {
        return try {
            store.value.get(key).execute()
        } catch (e: Exception) {
            // Any read failure is turned into a NoSuchElementException, with a message built from
            // the requested key.
            throw NoSuchElementException(MessageText.build(byteArrayOf(), 15, StringBuilder(), key))
        }
    }
}
