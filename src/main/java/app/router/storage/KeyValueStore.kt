/*
 * Wraps the default MMKV store in one lazily built shared instance, and reads and writes an
 * integer count under a single key, reading zero when the key is absent.
 */
package app.router.storage

import app.util.codec.StringDecoder as Base64KeyDecoder
import com.tencent.mmkv.MMKV

class KeyValueStore {

    @JvmField
    val mmkv: MMKV = MMKV.defaultMMKV()

    /** [mmkv] under the name the tab pages use. */
    val kv: MMKV
        get() = mmkv

    fun readCount(): Int = mmkv.decodeInt(Base64KeyDecoder.decrypt2(byteArrayOf(), 46), 0)

    fun writeCount(count: Int) {
        mmkv.encode(Base64KeyDecoder.decrypt2(byteArrayOf(), 46), count)
    }

    companion object {
        val instance: KeyValueStore by lazy {
            KeyValueStore()
        }
    }
}
