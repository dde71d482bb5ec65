// Stand-in (README): a hidden-string decoder path that callers name fully qualified. It decodes
// nothing: it hands on to app.util.codec.StringDecoder.
package app.util.format.message

import app.util.codec.StringDecoder

object MessageBuilder {
    @JvmStatic fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendValue(bytes, key, builder, value)
    @JvmStatic fun composeMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendValue(bytes, key, builder, value)
}
