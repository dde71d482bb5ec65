/*
 * Wraps the default MMKV instance in one lazily created object, reachable through getInstance or
 * instance, and stores a long value under a key returned by decode.
 */
package app.storage.mmkv2

import app.util.codec.StringDecoder as Base64KeyDecoder
import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {
    companion object {
        private val store by lazy { MmkvStore() }
        fun getInstance(): MmkvStore = store

        /** [getInstance] under the name the guide's listeners use. */
        @get:JvmName("instanceValue")
        val instance: MmkvStore get() = store
    }

    val mmkv: MMKV = MMKV.defaultMMKV()

    fun putLong(value: Long) {
        mmkv.encode(Base64KeyDecoder.decode(byteArrayOf(), 26), value)
    }
}
