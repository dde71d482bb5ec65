/*
 * Turns hard-coded byte arrays back into text: each numbered function runs its own array through
 * xorDecode with its own one-byte key and reads the result as UTF-8. xorDecode undoes a chain in
 * which every byte after the first was XORed with its encoded predecessor. It must therefore walk
 * from the end backwards, and it writes into the array it is given.
 */
package app.strings

import kotlin.experimental.xor

/**
 * Each wrapper builds a fresh array per call, so the in-place decode never meets bytes already
 * decoded by an earlier call.
 */
fun decodeXorString1(): String {
    val encoded: ByteArray = byteArrayOf()
    // The returned array is the same one passed in, so the return value can be ignored and encoded
    // holds the decoded bytes afterwards.
    xorDecode(encoded, 0x57)
    // Bytes that are not valid UTF-8 become replacement characters instead of throwing.
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString2(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0xa5)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString3(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0xb8)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString4(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0xf0)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString5(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x8e)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString6(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0xd3)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString7(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x9f)
    return String(encoded, Charsets.UTF_8)
}

/**
 * Undoes a chained XOR in place: from the end, each byte is XORed with the one before it,
 * and the first byte is XORed with the key.
 */
fun xorDecode(data: ByteArray, key: Int): ByteArray {
    // Walking down from the last index means data[i - 1] is still encoded when byte i uses it,
    // while walking upward would XOR with already decoded values. Example: [0x10, 0x20] with key
    // 0x05; i = 1 gives 0x20 xor 0x10 = 0x30, then byte 0 gives 0x10 xor 0x05 = 0x15, so [0x15,
    // 0x30]. Index 0 is filtered out because it has no predecessor.
    for (i in data.indices.reversed().filter { it > 0 }) {
        data[i] = data[i] xor data[i - 1]
    }
    // The guard keeps an empty array from indexing data[0], and the loop above does nothing then.
    // toByte keeps the key's low eight bits, so keys above 0x7f such as 0xa5 still apply their
    // full bit pattern.
    if (data.isNotEmpty()) data[0] = data[0] xor key.toByte()
    // Same array instance as the input, not a copy.
    return data
}


fun decodeXorString8(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x87)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString9(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x2b)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString10(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x41)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString11(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x68)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString12(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x84)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString13(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0xb1)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString14(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x85)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString15(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x4a)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString16(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0xed)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString17(): String {
    val encoded: ByteArray = byteArrayOf()
    // Keys repeat across wrappers (0x07 here and in decodeXorString31, 0x04 in 22 and 28), so only
    // the arrays differ between them.
    xorDecode(encoded, 0x07)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString18(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0xf9)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString19(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x3b)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString20(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x45)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString21(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x7e)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString22(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x04)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString23(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0xdf)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString24(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0xc6)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString25(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x1e)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString26(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0xea)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString27(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x31)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString28(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x04)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString29(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x2f)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString30(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0xad)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString31(): String {
    val encoded: ByteArray = byteArrayOf()
    xorDecode(encoded, 0x07)
    return String(encoded, Charsets.UTF_8)
}

fun decodeXorString32(): String {
    val encoded: ByteArray = byteArrayOf()
    // As in every wrapper, the key is passed as an Int and narrowed inside xorDecode, so only its
    // low byte matters.
    xorDecode(encoded, 0xae)
    return String(encoded, Charsets.UTF_8)
}
