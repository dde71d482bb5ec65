/*
 * Writes one info line made of a decoded prefix, a second decoded segment, the given index and a
 * closing bracket. A null index goes through append(Any?), so the line shows "null".
 */
package app.feed.list.ui

import app.core.log.Logs
import app.util.codec.StringDecoder

object ItemIndexLogger : (Int?) -> Unit {
    override fun invoke(i: Int?) {
        val logger = Logs.instance.logger()
        val sb = StringBuilder()
        // Unscramble the bytes in place
        val bs = byteArrayOf()
        var i1 = bs.size - 1
        // Working back to front makes each byte combine with its neighbour's unchanged value: for
        // example, bytes 5,6 become 5,3 before the first byte is XORed with 50.
        while (i1 >= 1) {
            val prev = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[prev].toInt()).toByte()
            i1 = prev
        }
        if (bs.isNotEmpty()) bs[0] = (50 xor bs[0].toInt()).toByte()
        sb.append(String(bs, Charsets.UTF_8))
        sb.append(StringDecoder.decode(byteArrayOf(), 136))
        sb.append(i)
        sb.append(']')
        logger.info(sb.toString())
        return Unit
    }
}
