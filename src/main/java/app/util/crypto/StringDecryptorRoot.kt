// Stand-in (README): a hidden-string decoder path that callers name fully qualified. It decodes
// nothing: it hands on to app.util.codec.StringDecoder.
package app.util.crypto

object StringDecryptorRoot {
    @JvmField val StringDecoder = app.util.codec.StringDecoder
}
