/*
 * Builds, signs and encodes the request parameters for the online-config call. buildBaseParams
 * supplies app identity values and a millisecond timestamp, and callers may add more pairs.
 * signParams sorts the list by key, joins it through encodeParams, appends the config appId and
 * takes an MD5 hex digest. That digest is added as another pair, and the full list is rejoined and
 * returned as URL-safe Base64. signParams changes the list it is given.
 */
package app.online.config

import app.core.log.Logs
import app.util.codec.StringDecoder as EncodedText
import app.analytics.throttle.AppProxy
import okio.ByteString.Companion.encodeUtf8
import app.util.codec.StringDecoder as StringCipher

fun buildBaseParams(): MutableList<Pair<String, String>> {
    val p = AppProxy
    return mutableListOf(
        EncodedText.decode(byteArrayOf(), 61)   to p.appId,
        StringCipher.decode(byteArrayOf(), 5)   to p.appToken,
        StringCipher.decode(byteArrayOf(), 61)  to StringCipher.decode(byteArrayOf(), 34),
        StringCipher.decode(byteArrayOf(), 115) to System.currentTimeMillis().toString(),
        StringCipher.decode(byteArrayOf(), 139) to p.channel,
        EncodedText.decode(byteArrayOf(), 215)  to p.buildType,
        EncodedText.decode(byteArrayOf(), 243)  to p.configId,
        StringCipher.decode(byteArrayOf(), 214) to p.secondaryId,
    )
}

/**
 * With forSign, pairs with empty values and the one excluded key are dropped; otherwise every pair
 * is joined unchanged as key=value.
 */
fun encodeParams(params: List<Pair<String, String>>, forSign: Boolean): String {
    val f: List<Pair<String, String>>
    if (forSign) {
        f = params.filter { (k, v) ->
            if (v.isNullOrEmpty()) return@filter false
            // Key whose pair is left out of the signed string, decoded in place
            val bytes = byteArrayOf()
            var i = bytes.size - 1
            while (i >= 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                i--
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 147).toByte()
            k != String(bytes, Charsets.UTF_8)
        }
    } else {
        f = params
    }
    return f.joinToString(StringCipher.decode(byteArrayOf(), 26)) { (k, v) ->
        k + "=" + v
    }
}

fun signParams(params: MutableList<Pair<String, String>>): String {
    val p = AppProxy

    // Sorting by key makes the signature independent of the order pairs were added, e.g.
    // [(b,1),(a,2)] joins with a=2 before b=1.
    params.sortWith(Comparator { a, b ->
        when {
            a == null && b == null -> 0
            a == null              -> 1
            b == null              -> -1
            else                   -> a.first.compareTo(b.first)
        }
    })

    val encoded = encodeParams(params, forSign = true)
    val raw = buildString {
        append(encoded)
        append(StringCipher.decode(byteArrayOf(), 126))
        append(p.config.appId)
    }

    createClient().log(EncodedText.decode(byteArrayOf(), 248) + encoded)

    val md5    = raw.encodeUtf8().md5()
    val hexStr = md5.hex()

    // The signature pair is appended after sorting, so it sits last and is not part of the hashed
    // string.
    params.add(EncodedText.decode(byteArrayOf(), 254) to hexStr)

    val encodedSigned    = encodeParams(params, forSign = false)
    val b64 = encodedSigned.encodeUtf8().base64Url()

    createClient().log(EncodedText.decode(byteArrayOf(), 138) + encodedSigned)

    return b64
}

fun createClient(): Logs.Logger =
    Logs.getLogger(StringCipher.decode(byteArrayOf(), 15))
