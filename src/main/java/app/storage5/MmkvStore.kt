/*
 * Stores an integer in the default MMKV instance through a lazily created singleton, using decoded
 * keys.
 */
package app.storage5

import app.util.codec.StringDecoder as TextDecoder
import com.tencent.mmkv.MMKV
import app.util.codec.StringDecoder

class MmkvStore private constructor() {
    private val kv: MMKV = MMKV.defaultMMKV()

    /**
     * Falls back to 0 when the key holds no value.
     */
    fun getInt(): Int = kv.decodeInt(StringDecoder.decode(byteArrayOf(), 136), 0)
    fun setInt(v: Int) {
        kv.encode(TextDecoder.decode(byteArrayOf(), 9), v)
    }

    companion object {
        val instance: MmkvStore by lazy { MmkvStore() }
    }
}
