// Stand-in (README): a hidden-string decoder path that callers name fully qualified. It decodes
// nothing: it hands on to app.util.codec.StringDecoder.
package core.util.messages.format

import app.util.codec.StringDecoder

object MessageDecoder {
    @JvmStatic fun decryptWithBuilder(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendValue(bytes, key, builder, value)
    @JvmStatic fun decryptWithBuilderAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendValue(bytes, key, builder, value)
}
