// Stand-in (README): a hidden-string decoder path that callers name fully qualified. It decodes
// nothing: it hands on to app.util.codec.StringDecoder.
package ObfuscationKeys.text

object StringDecoder {
    @JvmStatic fun decode(bytes: ByteArray, key: Int): String = app.util.codec.StringDecoder.decode(bytes, key)
}
