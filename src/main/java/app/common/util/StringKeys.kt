/*
 * Maps a numeric type to a decoded key string and forwards it as a payload through
 * SpanUtils.BuilderStrings with EventDispatcher.ActiveStatus. storeKeyValue resolves the key
 * first, then builds, fills and sends the payload in that order.
 */
package app.common.util

import app.analytics.throttle.EventDispatcher
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as ObfuscationKeys

object StringKeys {
    fun lookupKey(i: Int): String {
        // Only 2 and 4 have their own key. Every other value, negatives included, gets the
        // default.
        return when (i) {
            2 -> StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 33)
            4 -> ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 140)
            else -> ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 42)
        }
    }

    // Builds a payload holding the key for the given type and hands it on with the active status
    fun storeKeyValue(keyIndex: Int) {
        val key = lookupKey(keyIndex)
        val payload = SpanUtils.BuilderStrings.createPayload(byteArrayOf(), 108, key)
        // The key reaches the payload twice: once through createPayload and once under a second
        // decoded field name.
        payload.put(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 169), key)
        SpanUtils.BuilderStrings.sendPayload(byteArrayOf(), 62, EventDispatcher.ActiveStatus, payload)
    }
}
