// Stand-in (README): a hidden-string decoder path that callers name fully qualified. It decodes
// nothing: it hands on to app.util.codec.StringDecoder.
package ObfuscationKeys.StringDecoder

object StringDecoder {
    @JvmStatic fun decode(bytes: ByteArray, key: Int): String = app.util.codec.StringDecoder.decode(bytes, key)
    @JvmStatic fun decrypt(bytes: ByteArray, key: Int): String = app.util.codec.StringDecoder.decrypt(bytes, key)
    @JvmStatic fun decrypt1(bytes: ByteArray, key: Int): String = app.util.codec.StringDecoder.decrypt1(bytes, key)
    @JvmStatic fun decryptString(bytes: ByteArray, key: Int): String = app.util.codec.StringDecoder.decryptString(bytes, key)
}
