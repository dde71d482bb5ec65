/*
 * Turns byte arrays into text in one way, UTF-8 through the private text helper, with the int key
 * ignored, and then does one of several things with it. It returns the text, appends it to a
 * builder, keys a one-entry map with it, sends it as an event name, or looks up a public method by
 * that name on a target and calls it by reflection. Nearly every name is a one-line delegate to a
 * few bodies: finish, appendValue, appendAndLog, builderFor, newParams, report, call and isTrue.
 * The object keeps no state of its own.
 */
package app.util.codec

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.TextView
import app.analytics.throttle.EventDispatcher

/**
 * Stand-in for the hidden-string decoders (README, "Stand-ins"). It decodes nothing: every
 * call form returns the bytes it is given as text, unchanged ("" for the empty arrays), and
 * the key is not used. The tree's other decoder names point here by import aliases, and the
 * paths that are only ever called fully qualified are small delegates to this object.
 *
 * The forms that go on to act do so with that text and what they are given: the builder
 * forms append it (then the value) and return the builder's text; the params forms make a
 * map keyed by it; the event forms send it with the params; the forms that call a member by
 * a hidden name call the member the text names, and where there is none give back null
 * (or, for the Boolean forms, the value itself).
 */
object StringDecoder {
    // The names Java callers import and the nested names the call chains go through.
    @JvmField val Base64KeyDecoder: StringDecoder = this
    /**
     * Each of these fields holds this same object, so Java code reaching
     * StringDecoder.Decoder.decode(...) runs the same static body as StringDecoder.decode(...).
     */
    @JvmField val BuilderStrings: StringDecoder = this
    @JvmField val ByteDecoder: StringDecoder = this
    @JvmField val DecodingAppender: StringDecoder = this
    @JvmField val Decoder: StringDecoder = this
    @JvmField val Decoders: StringDecoder = this
    @JvmField val FlagChecks: StringDecoder = this
    @JvmField val StringCipher: StringDecoder = this
    /**
     * A field named like the object itself; StringDecoder.StringDecoder still resolves to this
     * object.
     */
    @JvmField val StringDecoder: StringDecoder = this
    @JvmField val StringDecryptorRoot: StringDecoder = this
    @JvmField val TextDecoder: StringDecoder = this

    /**
     * Every text-producing form funnels through here. Malformed UTF-8 sequences become replacement
     * characters rather than an error, and no key ever reaches this step.
     */
    private fun text(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)

    // (bytes, key) -> text
    @JvmStatic fun decode(bytes: ByteArray, key: Int): String = text(bytes)
    /**
     * Same body as decode above; two calls with equal bytes and different keys give equal text.
     */
    @JvmStatic fun decrypt(bytes: ByteArray, key: Int): String = text(bytes)
    @JvmStatic fun decrypt1(bytes: ByteArray, key: Int): String = text(bytes)
    @JvmStatic fun decrypt2(bytes: ByteArray, key: Int): String = text(bytes)
    @JvmStatic fun decode2(bytes: ByteArray, key: Int): String = text(bytes)
    @JvmStatic fun decodeString(bytes: ByteArray, key: Int): String = text(bytes)
    @JvmStatic fun decryptString(bytes: ByteArray, key: Int): String = text(bytes)
    /**
     * Whatever the name, no byte is changed before it is read as text.
     */
    @JvmStatic fun decryptObfuscatedString(bytes: ByteArray, key: Int): String = text(bytes)
    @JvmStatic fun deobfuscateString(bytes: ByteArray, key: Int): String = text(bytes)
    @JvmStatic fun xorDecode(bytes: ByteArray, key: Int): String = text(bytes)
    @JvmStatic fun decodeXor(bytes: ByteArray, key: Int): String = text(bytes)
    @JvmStatic fun convert2(bytes: ByteArray, key: Int): String = text(bytes)
    @JvmStatic fun reveal(bytes: ByteArray, key: Int): String = text(bytes)
    /**
     * The names in this group are interchangeable; swapping one for another changes no result.
     */
    @JvmStatic fun str(bytes: ByteArray, key: Int): String = text(bytes)
    /**
     * Because this member is named String, a (bytes, key) call inside this object lands here. The
     * text helper and the charset forms still reach the standard String builder, because a Charset
     * argument does not fit this member.
     */
    @JvmStatic fun String(bytes: ByteArray, key: Int): String = text(bytes)
    /**
     * As an operator, this lets a caller write StringDecoder(bytes, key) on the object itself.
     */
    @JvmStatic operator fun invoke(bytes: ByteArray, key: Int): String = text(bytes)

    // (bytes, key, bytes, charset) -> the bytes as text in the charset
    @JvmStatic fun decode(bytes: ByteArray, key: Int, target: ByteArray, charset: java.nio.charset.Charset): String = String(target, charset)
    /**
     * In this family the first byte array and the key are ignored; only target and charset decide
     * the text. For example, target bytes 0x68 0x69 with US-ASCII give hi.
     */
    @JvmStatic fun decodeString(bytes: ByteArray, key: Int, target: ByteArray, charset: java.nio.charset.Charset): String = String(target, charset)
    /**
     * Same body as decodeString above.
     */
    @JvmStatic fun decodeWithCharset(bytes: ByteArray, key: Int, target: ByteArray, charset: java.nio.charset.Charset): String = String(target, charset)

    // a text given instead of bytes is given back as it is
    @JvmStatic fun decode(text: String): String = text

    // in place: the bytes are left as they are
    @JvmStatic fun decodeInPlace(bytes: ByteArray, key: Int): ByteArray = bytes

    // forms that take no bytes: they are given nothing to decode, so they give ""
    @JvmStatic fun chargeChangedAction(): String = text(byteArrayOf())
    /**
     * Each no-argument form reads an empty array through text, so it gives the same result on
     * every call.
     */
    @JvmStatic fun chargingAction(): String = text(byteArrayOf())
    @JvmStatic fun chargingStartedAction(): String = text(byteArrayOf())
    @JvmStatic fun chargingStoppedAction(): String = text(byteArrayOf())
    @JvmStatic fun decodedString(): String = text(byteArrayOf())
    @JvmStatic fun dischargingAction(): String = text(byteArrayOf())
    @JvmStatic fun levelAction(): String = text(byteArrayOf())
    @JvmStatic fun levelExtra(): String = text(byteArrayOf())
    @JvmStatic fun pageEventName(): String = text(byteArrayOf())
    @JvmStatic fun routeEventName(): String = text(byteArrayOf())
    /**
     * typeExtra and levelExtra are built like the action names above, so all of these forms return
     * equal strings. Two of them used as separate keys would collide.
     */
    @JvmStatic fun typeExtra(): String = text(byteArrayOf())

    // the file app/strings/StringDecoder.kt holds these as top-level functions
    @JvmStatic fun decodeXorString2(): String = app.strings.decodeXorString2()
    /**
     * These forward to top-level functions in package app.strings; the result is whatever those
     * return, and this object adds nothing.
     */
    @JvmStatic fun decodeXorString7(): String = app.strings.decodeXorString7()
    @JvmStatic fun decodeXorString13(): String = app.strings.decodeXorString13()
    @JvmStatic fun decodeXorString17(): String = app.strings.decodeXorString17()

    // (bytes, key, builder) -> the builder's text after the decoded text
    @JvmStatic fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    /**
     * Delegates to finish below; the key is passed along but unused there.
     */
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun appendDecrypted(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun appendLabelAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun appendSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun appendTail(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun appendTextAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun buildLabel(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    /**
     * close and the neighbouring names neither clear nor close the builder; it stays usable for
     * more appends.
     */
    @JvmStatic fun close(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun closeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun closeBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun complete(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun completeWithKey(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun decodeBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun decodeBuilderWithKey(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun decodeToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun decryptAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun decryptInto(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun endDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun endDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    /**
     * Appends the text to the caller's builder, changing it in place, and returns the builder's
     * whole content. A builder holding id= and the bytes of 7 give id=7, and the builder keeps
     * id=7 for later appends.
     */
    @JvmStatic fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(text(bytes)).toString()
    @JvmStatic fun finishBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun finishKeyed(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun finishLabel(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun finishText(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun finishTitle(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    /**
     * toQueryString and toSqlString append the text exactly as finish does, with nothing added
     * around it.
     */
    @JvmStatic fun toQueryString(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun toSqlString(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)
    @JvmStatic fun toText(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)

    // (bytes, key, value) -> the value's text followed by the decoded text
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, value: Any?): String = value.toString() + text(bytes)

    // (bytes, key, builder, value) -> the builder's text after the decoded text and the value
    @JvmStatic fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    /**
     * Overloads the three-argument forms of the same name; the extra value argument selects this
     * family.
     */
    @JvmStatic fun appendCount(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendDecodedTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendDecodedValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendDecrypted(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendDecryptedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    /**
     * appendInt and the other number-named forms take the value as Any?, so 42 is appended as 42
     * through append(Object), with no number formatting applied.
     */
    @JvmStatic fun appendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendLabel(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendLabelAndNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendLabeled(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendLabeledInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendObject(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendOpeningField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendPosition(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendPrefixedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendTagged(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendTextAndNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    /**
     * Writes the text first, then the value through StringBuilder.append(Object), which writes
     * null for a null value. A builder holding [, text size= and value 3 give [size=3, and the
     * builder keeps that content.
     */
    @JvmStatic fun appendValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(text(bytes)).append(value).toString()
    @JvmStatic fun appendWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun appendWithValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    /**
     * Overloads build(bytes, key, builder) above; a null value still appends the text, then null.
     */
    @JvmStatic fun build(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun buildTagMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun buildText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun buildTitle(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun buildWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun compose(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun composeMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun composeWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun concat(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun concatWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun decryptWithBuilder(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun decryptWithBuilderAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun describeTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun describeTagAt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun finishWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)
    @JvmStatic fun formatWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)

    /**
     * As an operator, the object can be called as StringDecoder(bytes, key, builder, value).
     */
    @JvmStatic operator fun invoke(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendValue(bytes, key, builder, value)

    // (bytes, key, builder, value, tag): as above, and the result is logged under the tag
    @JvmStatic fun appendAndLog(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, tag: String?): String =
        appendValue(bytes, key, builder, value).also { Log.d(tag, it) }
    /**
     * The debug log gets the builder's full content, not just the appended part; the builder
     * changes exactly as appendValue changes it.
     */
    @JvmStatic fun buildString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, tag: String?): String =
        appendAndLog(bytes, key, builder, value, tag)

    // (bytes, key, view) -> a new builder holding the decoded text, for the view's text
    @JvmStatic fun builderFor(bytes: ByteArray, key: Int, view: TextView): StringBuilder = StringBuilder(text(bytes))
    /**
     * Each of these delegates to builderFor just above, which makes a new StringBuilder from the
     * text alone and reads neither the view nor the key. Putting the text on the view is left to
     * the caller.
     */
    @JvmStatic fun buildHighlight(bytes: ByteArray, key: Int, view: TextView): StringBuilder = builderFor(bytes, key, view)
    @JvmStatic fun buildSpan(bytes: ByteArray, key: Int, view: TextView): StringBuilder = builderFor(bytes, key, view)
    @JvmStatic fun create(bytes: ByteArray, key: Int, view: TextView): StringBuilder = builderFor(bytes, key, view)
    @JvmStatic fun decodedBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = builderFor(bytes, key, view)
    @JvmStatic fun newBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = builderFor(bytes, key, view)
    @JvmStatic fun newLabelBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = builderFor(bytes, key, view)
    @JvmStatic fun newTextBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = builderFor(bytes, key, view)

    // (bytes, key, value) -> params keyed by the decoded text
    @JvmStatic fun newParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = hashMapOf(text(bytes) to value.toString())
    /**
     * Delegates to newParams above: a new one-entry HashMap from the text to value.toString().
     * Value 5 gives the entry text to 5, and a null value gives the string null.
     */
    @JvmStatic fun buildEventParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = newParams(bytes, key, value)
    @JvmStatic fun buildParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = newParams(bytes, key, value)
    @JvmStatic fun createEventMap(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = newParams(bytes, key, value)
    @JvmStatic fun createEventParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = newParams(bytes, key, value)
    @JvmStatic fun createMap(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = newParams(bytes, key, value)
    @JvmStatic fun createParamMap(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = newParams(bytes, key, value)
    @JvmStatic fun createParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = newParams(bytes, key, value)
    @JvmStatic fun createPayload(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = newParams(bytes, key, value)
    @JvmStatic fun newEventParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = newParams(bytes, key, value)
    @JvmStatic fun decryptMap(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = newParams(bytes, key, value)
    @JvmStatic fun of(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = newParams(bytes, key, value)
    @JvmStatic fun newMap(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = newParams(bytes, key, value)

    // (bytes, key, dispatcher, params) -> the event named by the decoded text, with the params
    @JvmStatic fun report(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = dispatcher.onEvent(text(bytes), params)
    /**
     * Delegates to report, which calls dispatcher.onEvent once, with the text as the name and
     * params passed on as given. Whatever onEvent returns is this form's result.
     */
    @JvmStatic fun addEvent(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = report(bytes, key, dispatcher, params)
    @JvmStatic fun dispatch(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = report(bytes, key, dispatcher, params)
    @JvmStatic fun dispatchEvent(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = report(bytes, key, dispatcher, params)
    @JvmStatic fun onEvent(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = report(bytes, key, dispatcher, params)
    @JvmStatic fun postEvent(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = report(bytes, key, dispatcher, params)
    @JvmStatic fun reportEvent(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = report(bytes, key, dispatcher, params)
    @JvmStatic fun sendEvent(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = report(bytes, key, dispatcher, params)
    @JvmStatic fun sendParams(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = report(bytes, key, dispatcher, params)
    @JvmStatic fun sendPayload(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = report(bytes, key, dispatcher, params)
    /**
     * Same as report; the name alone differs.
     */
    @JvmStatic fun trackEvent(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = report(bytes, key, dispatcher, params)

    // (bytes, key, target[, int]) -> the member the decoded text names, called on the target
    @JvmStatic fun call(bytes: ByteArray, key: Int, target: Any?): Any? = callNamed(target, text(bytes))
    /**
     * Delegates to call, which looks up a public no-parameter method named by the text on the
     * target's class and calls it. A null target or no match gives null.
     */
    @JvmStatic fun adapterOf(bytes: ByteArray, key: Int, target: Any?): Any? = call(bytes, key, target)
    @JvmStatic fun callMethod(bytes: ByteArray, key: Int, target: Any?): Any? = call(bytes, key, target)
    @JvmStatic fun dynamicCall(bytes: ByteArray, key: Int, target: Any?): Any? = call(bytes, key, target)
    /**
     * This invoke is a plain method, not an operator; only the (bytes, key) and (bytes, key,
     * builder, value) overloads can be written as StringDecoder(...).
     */
    @JvmStatic fun invoke(bytes: ByteArray, key: Int, target: Any?): Any? = call(bytes, key, target)
    /**
     * Picks the first public method with that name and exactly one parameter, whatever its type.
     * The int is boxed to Integer, so a parameter of type int or Integer accepts it, while any
     * other parameter type makes Method.invoke throw IllegalArgumentException.
     */
    @JvmStatic fun invoke(bytes: ByteArray, key: Int, target: Any?, arg: Int): Any? = callNamed(target, text(bytes), arg)
    /**
     * Same call as invoke with an int; the result is dropped.
     */
    @JvmStatic fun invokeWithInt(bytes: ByteArray, key: Int, target: Any?, arg: Int) {
        invoke(bytes, key, target, arg)
    }

    // (bytes, key, value) -> the Boolean the named member gives, or the value itself
    @JvmStatic fun isTrue(bytes: ByteArray, key: Int, value: Boolean?): Boolean = (call(bytes, key, value) ?: value) == true
    /**
     * Delegates to isTrue, which calls the named no-argument method on the Boolean value itself
     * and falls back to the value when that gives null; only a result equal to true counts. A
     * value of false with a name no Boolean method has gives a null lookup, then false; a null
     * value gives false.
     */
    @JvmStatic fun invokeBoolean(bytes: ByteArray, key: Int, value: Boolean?): Boolean = isTrue(bytes, key, value)
    @JvmStatic fun invokeForBoolean(bytes: ByteArray, key: Int, value: Boolean?): Boolean = isTrue(bytes, key, value)
    @JvmStatic fun isSet(bytes: ByteArray, key: Int, value: Boolean?): Boolean = isTrue(bytes, key, value)
    @JvmStatic fun testFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean = isTrue(bytes, key, value)
    @JvmStatic fun matches(bytes: ByteArray, key: Int, value: Boolean?): Boolean = isTrue(bytes, key, value)
    @JvmStatic fun equalsDecoded(bytes: ByteArray, key: Int, value: Boolean?): Boolean = isTrue(bytes, key, value)

    // (bytes, key, resources) -> the display metrics; (bytes, key, view, visibility)
    @JvmStatic fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics
    /**
     * These three ignore the bytes and key and return the resources' own DisplayMetrics object.
     */
    @JvmStatic fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics
    @JvmStatic fun metricsOf(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics
    /**
     * Applies the visibility as given; the bytes and key are unused.
     */
    @JvmStatic fun setVisibility(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        view.visibility = visibility
    }
    /**
     * Sets the text before the visibility, so a view being shown already holds the new text.
     */
    @JvmStatic fun setTextAndVisibility(bytes: ByteArray, key: Int, view: TextView, visibility: Int) {
        view.text = text(bytes)
        view.visibility = visibility
    }

    /**
     * Takes the first public method whose name matches and whose parameter count equals the number
     * of ints given. When overloads share that count, which one comes first depends on the order
     * Class.getMethods returns, and that order is unspecified.
     */
    private fun callNamed(target: Any?, name: String, vararg args: Int): Any? {
        // getMethods lists public methods only, inherited ones included, so a name a class
        // declares only as private or protected gives null.
        val method = target?.javaClass?.methods?.firstOrNull { it.name == name && it.parameterTypes.size == args.size }
            ?: return null
        // The ints are boxed into an Object array for Method.invoke. An exception thrown by the
        // called method comes back wrapped in InvocationTargetException and is not caught here,
        // and a static method is called with the target ignored.
        return method.invoke(target, *args.toTypedArray())
    }
}
