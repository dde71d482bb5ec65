package app.storage3

import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    private val kv: MMKV = MMKV.defaultMMKV()

    companion object CacheKey {
        // Shared instance, created on first access
        val lazyStore: Lazy<SettingsStore> = lazy {
            SettingsStore()
        }
    }
}
