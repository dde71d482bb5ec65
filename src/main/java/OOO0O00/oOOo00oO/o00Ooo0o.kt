// Stand-in (README): a hidden-string decoder path that callers name fully qualified. It decodes
// nothing: it hands on to app.util.codec.StringDecoder.
package OOO0O00.oOOo00oO

import app.util.codec.StringDecoder

object o00Ooo0o {
    @JvmStatic fun oo0OoOOo(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
