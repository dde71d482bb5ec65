package app.prefs

import app.util.codec.StringDecoder as Base64KeyDecoder

object StringTableInit {
    init {
        // Decoded once when the object is loaded; the result is not kept.
        Base64KeyDecoder.decode(byteArrayOf(), 37)
    }
}
