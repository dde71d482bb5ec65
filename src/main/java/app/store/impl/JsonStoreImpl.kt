/*
 * Stores an ItemBatch as a Gson JSON string in SettingsStore's key-value storage and reads it
 * back, logging the JSON on both paths. Failures come back as false or null rather than as thrown
 * exceptions.
 */
package app.store.impl

import app.util.codec.StringDecoder
import app.util.log3.Logger
import app.wechat.model.ItemBatch
import app.storage3.SettingsStore
import app.store.api.JsonStore
import com.google.gson.Gson
import app.util.codec.StringDecoder as TextDecoder

class JsonStoreImpl : JsonStore {
    override fun save(batch: ItemBatch): Boolean {
        val json = try {
            Gson().toJson(batch)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        Logger.log(StringDecoder.decode(byteArrayOf(), 82), StringDecoder.decode(byteArrayOf(), 157) + json)

        // If serialization threw, json is null here, so save writes nothing and returns false.
        return if (json.isNullOrEmpty()) {
            false
        } else {
            SettingsStore.store.mmkv.encode(StringDecoder.decode(byteArrayOf(), 130), json)
            true
        }
    }

    override fun load(): ItemBatch? {
        // A missing value defaults to an empty string, which load then treats as no stored batch.
        val json: String = SettingsStore.store.mmkv.decodeString(TextDecoder.decode(byteArrayOf(), 137), "")

        Logger.log(StringDecoder.decode(byteArrayOf(), 57), TextDecoder.decode(byteArrayOf(), 199) + json)

        return if (json.isNotEmpty()) {
            // Malformed JSON is caught and returns null, the same result as an empty store.
            try {
                Gson().fromJson(json, ItemBatch::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
    }
}
