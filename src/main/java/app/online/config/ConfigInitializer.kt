package app.online.config

import app.util.codec.StringDecoder

object ConfigInitializer {
    // Decodes the embedded strings once when the object is loaded; the results are not kept.
    init {
        StringDecoder.decrypt2(byteArrayOf(), 229)
        StringDecoder.decrypt2(byteArrayOf(), 196)
        StringDecoder.decrypt2(byteArrayOf(), 203)
    }
}
