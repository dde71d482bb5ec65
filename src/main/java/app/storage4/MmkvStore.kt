/*
 * Holds one MmkvStore, created lazily on the first read of instance, whose kv is the default MMKV
 * instance.
 */
package app.storage4

import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {
    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val instanceLazy = lazy { MmkvStore() }
        val instance: MmkvStore
            get() {
                val store = instanceLazy.value
                return store
            }
    }
}
