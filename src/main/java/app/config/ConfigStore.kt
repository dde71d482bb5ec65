/*
 * Loads the app configuration once: the first getConfig call reads a JSON string from MMKV, logs
 * it, parses it into a Catalog with Gson, and caches that result for every later call.
 */
package app.config

import android.util.Log
import app.storage.mmkv.MmkvStore
import app.wire.packet.item.Catalog
import com.google.gson.Gson

/**
 * 应用配置类
 */
class ConfigStore {

    companion object {
        val instance: ConfigStore
            get() = lazyInstance.value
        private val lazyInstance = lazy { ConfigStore() }
    }

    private val lazyConfig = lazy {
        val json: String = MmkvStore.instance.mmkv.decodeString(
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 215), "")
        Log.i(
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 0),
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 28) + json
        )
        // Parse errors are caught and logged, so a malformed stored string falls through to the
        // empty Catalog instead of throwing.
        val obj: Catalog? = try {
            Gson().fromJson(json, Catalog::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // 解析失败或无缓存时使用空配置
        obj ?: Catalog(ArrayList(), ArrayList(), ArrayList())
    }

    fun getConfig() : Catalog {
        return lazyConfig.value
    }
}
