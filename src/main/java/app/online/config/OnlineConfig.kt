package app.online.config

import app.util.codec.StringDecoder as TextCipher
import app.util.codec.StringDecoder as StringCodec

internal object OnlineConfig {
    private val PRIMARY_TEXT = TextCipher.decode(byteArrayOf(), 71)
    private val SECONDARY_TEXT = StringCodec.decode(byteArrayOf(-43, -28), 161)

    /** The app runs on the online config: its worker refreshes it. */
    @JvmField
    var ol = true
}
