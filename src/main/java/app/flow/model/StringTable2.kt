/*
 * Builds nine string constants once, when the object is first loaded, each from a StringDecoder
 * call. Its init block runs one more decode whose result is not stored.
 */
package app.flow.model

import app.util.codec.StringDecoder as ByteDecoder
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as ByteText

object StringTable2 {
    /**
     * Takes its value from decodedString with no array or integer passed.
     */
    @JvmField val decodedLabel1: String = StringDecoder.decodedString()
    @JvmField val decodedLabel2: String = byteArrayOf().let { bytes ->
        StringDecoder.decodeInPlace(bytes, 245)
        String(bytes, Charsets.UTF_8)
    }
    @JvmField val decodedLabel3: String = byteArrayOf().let { ByteText.decodeString(it, 32, it, Charsets.UTF_8) }
    @JvmField val decodedLabel4: String = byteArrayOf().let { ByteText.decodeString(it, 98, it, Charsets.UTF_8) }
    @JvmField val decodedLabel5: String = byteArrayOf().let { ByteText.decodeString(it, 218, it, Charsets.UTF_8) }

    /**
     * Runs after decodedLabel5 and before decodedLabel6, following declaration order, and its
     * return value is discarded.
     */
    init {
        ByteDecoder.decode(byteArrayOf(), 186)
    }

    @JvmField val decodedLabel6: String = byteArrayOf().let { ByteText.decodeString(it, 210, it, Charsets.UTF_8) }

    @JvmField val decodedLabel7: String = Base64KeyDecoder.decrypt2(byteArrayOf(), 113)
    @JvmField val decodedLabel8: String = Base64KeyDecoder.decrypt2(byteArrayOf(), 198)
    @JvmField val decodedLabel9: String = Base64KeyDecoder.decrypt2(byteArrayOf(), 39)
}
