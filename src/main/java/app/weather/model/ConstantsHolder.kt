/*
 * Declares no fields or methods of its own; the companion initializer makes twenty decode calls,
 * each with an empty byte array and a different integer argument, and discards every return value.
 * Nothing in the class is read, so its only effect is whatever those calls do when the class
 * initializes.
 */
package app.weather.model

import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as ByteStringDecoder

internal class ConstantsHolder {

    companion object {
        // Runs the decoders once when the class is loaded; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 177)
            // StringDecoder and ByteStringDecoder are one imported class under two names, so every
            // call below reaches the same decode function.
            ByteStringDecoder.decode(byteArrayOf(), 173)
            ByteStringDecoder.decode(byteArrayOf(), 245)
            ByteStringDecoder.decode(byteArrayOf(), 111)
            ByteStringDecoder.decode(byteArrayOf(), 20)
            StringDecoder.decode(byteArrayOf(), 246)
            ByteStringDecoder.decode(byteArrayOf(), 132)
            StringDecoder.decode(byteArrayOf(), 56)
            StringDecoder.decode(byteArrayOf(), 126)
            StringDecoder.decode(byteArrayOf(), 119)
            ByteStringDecoder.decode(byteArrayOf(), 15)
            ByteStringDecoder.decode(byteArrayOf(), 89)
            StringDecoder.decode(byteArrayOf(), 222)
            ByteStringDecoder.decode(byteArrayOf(), 91)
            StringDecoder.decode(byteArrayOf(), 2)
            ByteStringDecoder.decode(byteArrayOf(), 112)
            StringDecoder.decode(byteArrayOf(), 69)
            ByteStringDecoder.decode(byteArrayOf(), 153)
            ByteStringDecoder.decode(byteArrayOf(), 126)
            ByteStringDecoder.decode(byteArrayOf(), 10)
        }
    }
}
