// Stand-in (README): a hidden-string decoder path that callers name fully qualified. It decodes
// nothing: it hands on to app.util.codec.StringDecoder.
package core.util.text.codec.bytes

import app.util.codec.StringDecoder

object ByteStringDecoder {
    @JvmStatic fun decrypt2(bytes: ByteArray, key: Int): String = StringDecoder.decrypt2(bytes, key)
}
