package app.core.storage

import com.tencent.mmkv.MMKV

/** The app's key-value settings by key, on the default MMKV store. */
object PreferenceStore {

    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    @JvmStatic
    fun setFlag(key: String, value: Boolean) = putBoolean(key, value)

    @JvmStatic
    fun put(key: String, value: Long) {
        kv.encode(key, value)
    }
}
