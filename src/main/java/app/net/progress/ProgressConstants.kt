/*
 * Runs two decoder calls with empty byte arrays when the object is first loaded, keeping neither
 * result.
 */
package app.net.progress

import app.util.codec.StringDecoder as Base64KeyDecoder

object ProgressConstants {

    init {
        Base64KeyDecoder.decrypt2(byteArrayOf(), 173)
        Base64KeyDecoder.decrypt2(byteArrayOf(), 155)
    }
}
