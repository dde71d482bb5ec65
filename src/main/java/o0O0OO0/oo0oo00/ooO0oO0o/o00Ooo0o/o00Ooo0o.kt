// Stand-in (README): a hidden-string decoder path that callers name fully qualified. It decodes
// nothing: it hands on to app.util.codec.StringDecoder.
package o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o

import android.widget.TextView
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder

/**
 * Each member hands its arguments unchanged to one app.util.codec.StringDecoder method and returns
 * that method's result. Several names share a body, so names with the same body behave the same.
 */
object o00Ooo0o {
    /**
     * Both finish members take the bytes, the key and a builder, and return the String that finish
     * gives.
     */
    @JvmStatic fun OoooOoO(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.finish(bytes, key, builder)
    @JvmStatic fun o0O0O0O(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.finish(bytes, key, builder)
    /**
     * Four names with one body, each passing the builder and a value to appendValue.
     */
    @JvmStatic fun o0000Oo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendValue(bytes, key, builder, value)
    @JvmStatic fun o00o0OO(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendValue(bytes, key, builder, value)
    @JvmStatic fun oo0OoOOo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendValue(bytes, key, builder, value)
    @JvmStatic fun ooOO0o(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendValue(bytes, key, builder, value)
    /**
     * Both return the StringBuilder that builderFor gives for these bytes, key and TextView.
     */
    @JvmStatic fun o0OO00o0(bytes: ByteArray, key: Int, view: TextView): StringBuilder = StringDecoder.builderFor(bytes, key, view)
    @JvmStatic fun o0OOo0o0(bytes: ByteArray, key: Int, view: TextView): StringBuilder = StringDecoder.builderFor(bytes, key, view)
    /**
     * Both return a HashMap<String, String> from newParams; the type is mutable, so callers may
     * add entries.
     */
    @JvmStatic fun ooO00(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = StringDecoder.newParams(bytes, key, value)
    @JvmStatic fun oo0O0OOo(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = StringDecoder.newParams(bytes, key, value)
    /**
     * The return type is inferred from report's, since the body is an expression.
     */
    @JvmStatic fun o0ooO0oo(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = StringDecoder.report(bytes, key, dispatcher, params)
    @JvmStatic fun oOoOOoo(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = StringDecoder.report(bytes, key, dispatcher, params)
    /**
     * This is the only member taking a nullable Boolean; the result is whatever isTrue makes of
     * the bytes, key and value, null included.
     */
    @JvmStatic fun ooOOooOo(bytes: ByteArray, key: Int, value: Boolean?): Boolean = StringDecoder.isTrue(bytes, key, value)
}
