package app.util.codec

import app.util.codec.table.Base64Table
import app.util.codec.StringDecoder as ObfuscationKeys
import java.util.Arrays

object Base64KeyDecoder {
    @JvmStatic fun decrypt2(src: ByteArray, k: Int): String {
        // Gives three output bytes per four input characters, so 8 characters yield 6. Skipped or
        // padding characters leave unused room, which is trimmed after decoding.
        val len = src.size * 3 / 4
        val out = ByteArray(len)
        var op = 0
        // 0..3: characters of the current group read so far,
        // 4: one '=' read after two characters, 5: padding complete
        var state = 0
        var leftbits = 0
        var sp = 0
        val DECODE = Base64Table.decodeTable
        while (true) {
            if (sp < src.size) {
                // Fast: decode whole groups of 4 while no partial group is pending.
                if (state == 0) {
                    while (sp + 4 <= src.size) {
                        // Masking with 0xff turns a signed byte into a 0–255 table index.
                        val D0 = DECODE[src[sp].toInt() and 0xff]
                        val D1 = DECODE[src[sp + 1].toInt() and 0xff]
                        val D2 = DECODE[src[sp + 2].toInt() and 0xff]
                        val D3 = DECODE[src[sp + 3].toInt() and 0xff]
                        val DD =
                            (D0 shl 18) or (D1 shl 12) or (D2 shl 6) or D3
                        // Valid codes fill at most 24 bits, so DD is negative only if some code is
                        // negative. The break leaves sp at the start of that group for the state
                        // machine.
                        if (DD < 0) {
                            break
                        }
                        // Codes 19, 22, 5 and 46 give DD = 5071214, which splits into bytes 77, 97
                        // and 110, high byte first.
                        out[op + 2] = DD.toByte()
                        out[op + 1] = (DD shr 8).toByte()
                        out[op + 0] = (DD shr 16).toByte()
                        op += 3
                        sp += 4
                    }
                    // All input ended on a group boundary, so there is no partial group to handle.
                    if (sp >= src.size) {
                        break
                    }
                }
                // Next code: -1 is skipped, -2 is padding
                val D3 = DECODE[src[sp++].toInt() and 0xff]
                when (state) {
                    0 -> if (D3 >= 0) {
                        state = 1
                        leftbits = D3
                    } else if (D3 != -1) {
                        state = -1
                        break
                    }
                    1 -> if (D3 >= 0) {
                        state = 2
                        leftbits = leftbits shl 6 or D3
                    } else if (D3 != -1) {
                        state = -1
                        break
                    }
                    2 -> if (D3 >= 0) {
                        leftbits = leftbits shl 6 or D3
                        state = 3
                    } else if (D3 == -2) {
                        // Two codes hold 12 bits; the top 8 form one byte, so shr 4 drops the 4
                        // extra bits.
                        out[op++] = (leftbits shr 4).toByte()
                        state = 4
                    } else if (D3 != -1) {
                        state = -1
                        break
                    }
                    3 -> if (D3 >= 0) {
                        leftbits = leftbits shl 6 or D3
                        out[op + 2] = leftbits.toByte()
                        out[op + 1] = (leftbits shr 8).toByte()
                        out[op + 0] = (leftbits shr 16).toByte()
                        op += 3
                        state = 0
                    } else if (D3 == -2) {
                        // Three codes hold 18 bits; shr 10 gives the first byte and shr 2 the
                        // second, dropping 2 extra bits.
                        out[op + 1] = (leftbits shr 2).toByte()
                        out[op + 0] = (leftbits shr 10).toByte()
                        op += 2
                        state = 5
                    } else if (D3 != -1) {
                        state = -1
                        break
                    }
                    // One padding character after two codes must be followed by a second; reaching
                    // state 5 completes the padding.
                    4 -> if (D3 == -2) {
                        state++
                    } else if (D3 != -1) {
                        state = -1
                        break
                    }
                    // After complete padding, only skippable characters may follow.
                    5 -> if (D3 != -1) {
                        state = -1
                        break
                    }
                }
            } else break
        }
        // At the end of input, a single leftover code (6 bits) cannot form a byte and a lone '='
        // lacks its pair, so both throw. Two or three leftover codes are accepted without padding.
        when (state) {
            0 -> {
            }
            1 -> throw IllegalArgumentException("")
            2 -> {
                out[op++] = (leftbits shr 4).toByte()
            }
            3 -> {
                out[op++] = (leftbits shr 10).toByte()
                out[op++] = (leftbits shr 2).toByte()
            }
            4 -> throw IllegalArgumentException("")
            5 -> {
            }
            -1 -> throw IllegalArgumentException("")
        }
        // The array is copied only when skipped or padding characters left capacity unused.
        val result =
            if (op == out.size) out else Arrays.copyOf(
                out,
                op
            )
        // The decoded bytes and k go to StringDecoder.decrypt, whose result is returned unchanged.
        val s = ObfuscationKeys.StringDecoder.decrypt(result, k)
        return s
    }
}
