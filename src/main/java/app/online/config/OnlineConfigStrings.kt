package app.online.config

import app.util.codec.StringDecoder as EncodedText
import app.util.codec.StringDecoder as StringCipher

object OnlineConfigStrings {
    // Loading this object decodes these strings; the results are not kept
    init {
        StringCipher.decode(byteArrayOf(-58), 167)
        StringCipher.decode(byteArrayOf(84), 54)
        EncodedText.decode(byteArrayOf(), 242)
        StringCipher.decode(byteArrayOf(-16), 148)
    }
}
