/*
 * Holds preference keys and a log tag, each decoded once from a byte array when the object is
 * first used.
 */
package app.lanvebex

import app.util.codec.StringDecoder as KeyedStrings
import app.util.codec.StringDecoder as StringCodec

internal object StringConfig {

    private val logTag: String =
        byteArrayOf().decodeStr(221)

    internal val cachedResultKey: String =
        byteArrayOf().decodeStr(158)

    internal val prefKey: String =
        StringCodec.decode(byteArrayOf(), 163)

    internal val stateKey: String =
        KeyedStrings.decode(byteArrayOf(), 138)
}

// Undoes the chained XOR over neighbouring bytes, then applies the key to the first byte.
internal fun ByteArray.decodeStr(key: Int): String {
    // The loop walks from the end so that each byte is XORed with a neighbour that is still
    // encoded.
    for (i in size - 1 downTo 1) {
        this[i] = (this[i].toInt() xor this[i - 1].toInt()).toByte()
    }
    // Only the low 8 bits of key matter, so a key of 300 acts as 44.
    if (isNotEmpty()) this[0] = (key.toByte().toInt() xor this[0].toInt()).toByte()
    return String(this, Charsets.UTF_8)
}
