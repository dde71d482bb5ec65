/*
 * Holds MMKV's default store behind a lazily created singleton. MMKV must be initialized before
 * instance is first read.
 */
package app.storage.mmkv

import com.tencent.mmkv.MMKV

class MmkvStore {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object MmkvStoreCompanion {
        val instance: MmkvStore by lazy { MmkvStore() }
    }
}
