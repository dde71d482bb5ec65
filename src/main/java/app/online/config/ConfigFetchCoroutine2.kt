/*
 * Builds the online-config request and sends it on the IO dispatcher. The debug state picks which
 * flag value is sent. That value, the config token and the config secret are added to the base
 * parameters. signParams then sorts them, adds an MD5 signature and returns the Base64 string
 * passed to requestOnlineConfig.
 */
package app.online.config

import app.util.codec.StringDecoder as EncodedText
import app.analytics.throttle.AppProxy
import app.analytics.throttle.DebugFlagStore
import kotlinx.coroutines.withContext
import app.util.codec.StringDecoder as StringCipher

internal suspend fun ConfigFetchCoroutine() {
    val flag = if (DebugFlagStore.isDebugEnabled()) {
        StringCipher.decode(byteArrayOf(), 87)
    } else {
        EncodedText.decode(byteArrayOf(), 215)
    }

    val p = AppProxy
    val params = buildBaseParams().apply {
        // Key for the flag value, decoded in place
        val bytes = byteArrayOf()
        // Undoes a chained XOR from the last byte backwards: each byte is XORed with its
        // still-encoded predecessor, and the first byte then uses the fixed key.
        var i = bytes.size - 1
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 147).toByte()
        add(String(bytes, Charsets.UTF_8)               to flag)
        add(EncodedText.decode(byteArrayOf(), 120)      to p.config.token)
        add(StringCipher.decode(byteArrayOf(), 40)      to p.config.secret)
    }

    var signedHash = signParams(params)

    withContext(kotlinx.coroutines.Dispatchers.IO) {
        requestOnlineConfig(signedHash)
    }
}
