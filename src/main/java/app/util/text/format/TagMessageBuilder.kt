// Stand-in (README): a hidden-string decoder path that callers name fully qualified. It decodes
// nothing: it hands on to app.util.codec.StringDecoder.
package app.util.text.format

import app.util.codec.StringDecoder

object TagMessageBuilder {
    @JvmStatic fun buildWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendValue(bytes, key, builder, value)
    @JvmStatic fun composeWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendValue(bytes, key, builder, value)
}
