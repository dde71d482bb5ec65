/*
 * Process-wide singleton that holds the default MMKV instance, created lazily the first time
 * instance is read.
 */
package app.cache

import com.tencent.mmkv.MMKV

/**
 * kv存储类
 */
class KvStore private constructor() {

    companion object {
        val instance: KvStore
            get() = lazyInstance.value
        private val lazyInstance = lazy { KvStore() }
    }

    val kv: MMKV = MMKV.defaultMMKV()

}
