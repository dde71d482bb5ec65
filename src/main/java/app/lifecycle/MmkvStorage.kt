/*
 * Keeps one long value in the default MMKV instance under a fixed key. The private constructor
 * means instances come only from lazyStorage, which builds one on first access.
 */
package app.lifecycle

import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvStorage {

    val mmkv: MMKV

    private constructor() {
        mmkv = MMKV.defaultMMKV()!!
    }

    fun readValue(): Long {
        // Returns 0 when the key is absent.
        return mmkv.decodeLong(
            StringDecoder.decode(byteArrayOf(), 185), 0L
        )
    }

    fun writeValue(value: Long) {
        mmkv.encode(
            TextDecoder.decode(byteArrayOf(), 139), value
        )
    }

    companion object {
        val lazyStorage: Lazy<MmkvStorage> = lazy { MmkvStorage() }
    }
}
