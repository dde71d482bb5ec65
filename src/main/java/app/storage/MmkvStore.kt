/*
 * Process-wide holder of MMKV's default instance, built synchronously on first access of instance.
 */
package app.storage

import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {

    // MMKV 默认实例
    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val lazyInstance = lazy { MmkvStore() }
        val instance: MmkvStore get() = lazyInstance.value
    }
}
