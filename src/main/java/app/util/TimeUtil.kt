package app.util

import app.util.codec.StringDecoder as StringDecryptor
import app.util.codec.StringDecoder
import kotlin.math.ceil

internal object TimeUtil {
    init {
        // The decoded values are not used
        StringDecoder.decode(byteArrayOf(), 229)
        StringDecoder.decode(byteArrayOf(), 223)
        StringDecryptor.decrypt(byteArrayOf(), 158)
    }

    // 8.64E7 is the number of milliseconds in a day
    fun daysSince(time: Long?) =
        time?.toDouble()
            ?.let { ceil((System.currentTimeMillis() - it) / 8.64E7f) }
            ?.toInt()
            ?:0
}
