package app.storage

import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {

    // MMKV 默认实例
    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val lazyInstance = oOOoo00O.o00Ooo0o.o00Ooo0o.oo0oo00.o00Ooo0o.oOoOOOoO { MmkvStore() }
        val instance: MmkvStore get() = lazyInstance.value
    }
}
