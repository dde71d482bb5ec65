/*
 * Exposes one wrapper around the default MMKV instance; the private constructor leaves
 * CacheKey.store, backed by lazyStore, as the only way to obtain it.
 */
package app.storage3

import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object CacheKey {
        // Shared instance, created on first access
        val lazyStore: Lazy<SettingsStore> = lazy {
            SettingsStore()
        }

        val store: SettingsStore get() = lazyStore.value
    }
}
