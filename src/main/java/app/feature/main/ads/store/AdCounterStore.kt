/*
 * Keeps one integer counter in the default MMKV store. The getter and setter decode the same bytes
 * in the same way on every access, so both act on a single entry.
 */
package app.feature.main.ads.store

import com.tencent.mmkv.MMKV

class AdCounterStore private constructor() {
    private val kv: MMKV = MMKV.defaultMMKV()

    var count: Int
        get() {
            // Inline-encoded key: each byte is XORed with the byte before it
            val bytes = byteArrayOf()
            // Walks backwards so that each byte is XORed with its original predecessor; the first
            // byte is then unmasked with 34.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 34).toByte()
            // Reads 0 until a value has been stored.
            return kv.decodeInt(String(bytes, Charsets.UTF_8), 0)
        }
        set(value) {
            // Must match the getter's decoding exactly; changing only one side would send reads
            // and writes to different keys.
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 34).toByte()
            kv.encode(String(bytes, Charsets.UTF_8), value)
        }

    companion object {
        /**
         * Created on first access; Kotlin's default lazy mode is synchronized, so concurrent first
         * calls share one instance.
         */
        val instance: AdCounterStore by lazy { AdCounterStore() }
    }
}
