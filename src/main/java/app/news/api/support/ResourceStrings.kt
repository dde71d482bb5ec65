package app.news.api.support

import app.util.codec.StringDecoder

/** Decodes one string when the class is loaded; the result is not kept. */
object ResourceStrings {

    init {
        StringDecoder.decode(byteArrayOf(), 4)
    }
}
