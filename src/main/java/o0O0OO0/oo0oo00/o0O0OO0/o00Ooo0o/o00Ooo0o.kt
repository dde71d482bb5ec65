// Stand-in (README): a hidden-string decoder path that callers name fully qualified. It decodes
// nothing: it hands on to app.util.codec.StringDecoder.
package o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o

import app.util.codec.StringDecoder

object o00Ooo0o {
    @JvmField val o00Ooo0o: o00Ooo0o = this

    @JvmStatic fun o00Ooo0o(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
