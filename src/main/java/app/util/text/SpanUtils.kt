/*
 * Builds plain strings and styled text for views. The builder helpers start a StringBuilder from a
 * value's text, and the finish helpers append a value and a closing character to a caller's
 * builder and return the result. The span helpers set colour, style or size spans on given ranges
 * or on each place a key occurs, and all key matching happens in the private spanKeys loop. The
 * forms that take a byte array and an int key do no work here: each passes its arguments unchanged
 * to a member of StringDecoder and returns what that member returns.
 */
package app.util.text

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder

/**
 * Text helpers: spans and string building. The forms that take hidden-string bytes hand on
 * to the decoder stand-in [StringDecoder].
 */
object SpanUtils {
    // The names Java callers import and the nested name the call chains go through.
    @JvmField val BuilderStrings: SpanUtils = this
    /**
     * Both fields hold this same object, so a call through either name reaches the same members;
     * no field holds changing state.
     */
    @JvmField val StringAssembler: SpanUtils = this

    /**
     * StringBuilder.append(Any?) writes the value's toString(), and a null value adds the text
     * "null" rather than leaving the builder empty: builderOf(42) holds "42" and builderOf(null)
     * holds "null".
     */
    @JvmStatic fun builderOf(value: Any?): StringBuilder = StringBuilder().append(value)
    /**
     * begin, of and the one-argument startWith are builderOf under other names, so a change to
     * builderOf changes all of them.
     */
    @JvmStatic fun begin(value: Any?): StringBuilder = builderOf(value)
    /**
     * Takes only a non-null String, unlike its siblings; it shares its name with the byte-array
     * newBuilder further down, and the parameter types pick between them.
     */
    @JvmStatic fun newBuilder(value: String): StringBuilder = builderOf(value)
    @JvmStatic fun of(value: Any?): StringBuilder = builderOf(value)
    @JvmStatic fun startWith(value: Any?): StringBuilder = builderOf(value)
    /**
     * The character goes right after the value: startWith("km", '/') holds "km/".
     */
    @JvmStatic fun startWith(value: Any?, next: Char): StringBuilder = builderOf(value).append(next)

    /**
     * String templates print null as "null", so concat(null, 5) returns "null5".
     */
    @JvmStatic fun concat(first: Any?, second: Any?): String = "$first$second"
    /**
     * The separator sits between the parts: concat("a", ':', 1) returns "a:1".
     */
    @JvmStatic fun concat(first: Any?, separator: Char, second: Any?): String = "$first$separator$second"
    /**
     * combine and modifySpan both return the joined String from concat and set no span on
     * anything.
     */
    @JvmStatic fun combine(first: Any?, second: Any?): String = concat(first, second)
    @JvmStatic fun modifySpan(first: Any?, second: Any?): String = concat(first, second)

    /**
     * Appends to the caller's builder, so that builder is changed as well as read: a builder
     * holding "id=" with value 7 and end ';' returns "id=7;" and keeps that text, and a second
     * call on it grows it further.
     */
    @JvmStatic fun finish(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()
    /**
     * appendWithSuffix and finishWithChar are finish under other names and share its effect on the
     * passed builder.
     */
    @JvmStatic fun appendWithSuffix(builder: StringBuilder, value: Any?, end: Char): String = finish(builder, value, end)
    @JvmStatic fun finishWithChar(builder: StringBuilder, value: Any?, end: Char): String = finish(builder, value, end)

    /**
     * Changes the given Spannable in place and returns nothing useful; start and end are character
     * indexes with end exclusive, and flags such as SPAN_EXCLUSIVE_EXCLUSIVE decide whether text
     * later inserted at the edges takes the span.
     */
    @JvmStatic fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    /**
     * setForegroundColor and setForegroundSpan are setColorSpan under other names, with the same
     * argument order.
     */
    @JvmStatic fun setForegroundColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) = setColorSpan(color, text, start, end, flags)
    @JvmStatic fun setForegroundSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) = setColorSpan(color, text, start, end, flags)
    /**
     * style is a Typeface style constant such as Typeface.BOLD, which StyleSpan applies to the
     * range.
     */
    @JvmStatic fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(StyleSpan(style), start, end, flags)
    /**
     * setStyle is setStyleSpan under another name.
     */
    @JvmStatic fun setStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) = setStyleSpan(style, text, start, end, flags)

    /** [text] with [key] coloured wherever it stands. */
    @JvmStatic fun highlight(text: String, color: Int, key: String): SpannableString = highlight(text, arrayOf(key), color)

    /** [text] with each of [keys] coloured wherever it stands. */
    @JvmStatic fun highlight(text: String, keys: Array<String>, color: Int): SpannableString =
        spanKeys(text, keys) { ForegroundColorSpan(color) }

    /** The notice texts' names for [highlight] (the news popup cards). */
    @JvmStatic fun build(text: String, keys: Array<String>, color: Int): SpannableString = highlight(text, keys, color)
    /**
     * span takes the keys before the colour, as build does; the single-key highlight above takes
     * the colour before the key, so the argument order differs between the forms.
     */
    @JvmStatic fun span(text: String, keys: Array<String>, color: Int): SpannableString = highlight(text, keys, color)

    /** [text] with each of [keys] set in [size] dp. */
    @JvmStatic fun highlightSize(text: String, keys: Array<String>, size: Int): SpannableString =
        spanKeys(text, keys) { AbsoluteSizeSpan(size, true) }

    /**
     * span is a factory that runs once per match, because setting one span object a second time on
     * a Spannable moves it rather than adding a copy; with a shared object only the last match
     * would keep its styling.
     */
    private fun spanKeys(text: String, keys: Array<String>, span: () -> Any): SpannableString {
        // The SpannableString gets its own copy of the characters, and the passed String is never
        // changed.
        val spannable = SpannableString(text)
        for (key in keys) {
            // An empty key is skipped because indexOf("") matches at every position and start + 0
            // would never move forward, so the loop would not end.
            if (key.isEmpty()) continue
            // Matching is literal and case-sensitive: key "Rain" does not match "rain".
            var start = text.indexOf(key)
            while (start >= 0) {
                // A duplicate key in the array, or keys that overlap each other such as "ab" and
                // "b", add a second span over the shared characters.
                spannable.setSpan(span(), start, start + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes at the end of the current match, so a match never overlaps
                // the one before: key "aa" in "aaaa" spans 0 to 2 and 2 to 4, then indexOf returns
                // -1 and the loop stops.
                start = text.indexOf(key, start + key.length)
            }
        }
        // A new SpannableString is returned even when no key matches, so callers get a spannable
        // copy of text in every case.
        return spannable
    }

    // hidden-string forms, handed on to the stand-in
    @JvmStatic fun decode(bytes: ByteArray, key: Int, target: ByteArray, charset: java.nio.charset.Charset): String = StringDecoder.decode(bytes, key, target, charset)
    /**
     * Returns whatever StringDecoder.adapterOf gives, typed Any?, so callers must cast the result
     * themselves.
     */
    @JvmStatic fun adapterOf(bytes: ByteArray, key: Int, target: Any?): Any? = StringDecoder.adapterOf(bytes, key, target)
    /**
     * These forms pass bytes, key and the caller's builder straight on, so any appending to that
     * builder is done by the decoder member and shows in the caller's builder.
     */
    @JvmStatic fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.appendAndBuild(bytes, key, builder)
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.appendDecoded(bytes, key, builder)
    /**
     * Passing a StringBuilder as the third argument picks the builder overload above rather than
     * this Any? one, because the more specific parameter type wins.
     */
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, value: Any?): String = StringDecoder.appendDecoded(bytes, key, value)
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecodedText(bytes, key, builder, value)
    @JvmStatic fun appendDecrypted(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.appendDecrypted(bytes, key, builder)
    @JvmStatic fun appendDecrypted(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecrypted(bytes, key, builder, value)
    @JvmStatic fun appendDecryptedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecryptedWith(bytes, key, builder, value)
    /**
     * tag may be null and is passed on as it is.
     */
    @JvmStatic fun appendAndLog(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, tag: String?): String = StringDecoder.appendAndLog(bytes, key, builder, value, tag)
    @JvmStatic fun appendCount(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendCount(bytes, key, builder, value)
    @JvmStatic fun appendLabelAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.appendLabelAndBuild(bytes, key, builder)
    @JvmStatic fun appendLabelAndNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendLabelAndNumber(bytes, key, builder, value)
    @JvmStatic fun appendLabeled(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendLabeled(bytes, key, builder, value)
    @JvmStatic fun appendSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.appendSuffix(bytes, key, builder)
    @JvmStatic fun appendTagged(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendTagged(bytes, key, builder, value)
    @JvmStatic fun appendTail(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.appendTail(bytes, key, builder)
    @JvmStatic fun appendTextAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.appendTextAndBuild(bytes, key, builder)
    @JvmStatic fun appendTextAndNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendTextAndNumber(bytes, key, builder, value)
    /**
     * appendTo calls StringDecoder.appendValue, not a member of its own name, so it and
     * appendValue on the next line give the same result for the same arguments.
     */
    @JvmStatic fun appendTo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendValue(bytes, key, builder, value)
    @JvmStatic fun appendValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendValue(bytes, key, builder, value)
    @JvmStatic fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.buildDecoded(bytes, key, builder)
    /**
     * buildEventParams and createPayload both return the HashMap<String, String> that their
     * decoder member builds.
     */
    @JvmStatic fun buildEventParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = StringDecoder.buildEventParams(bytes, key, value)
    /**
     * The TextView forms return a StringBuilder from the decoder rather than a String, so the
     * caller finishes the text itself.
     */
    @JvmStatic fun buildHighlight(bytes: ByteArray, key: Int, view: TextView): StringBuilder = StringDecoder.buildHighlight(bytes, key, view)
    @JvmStatic fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.buildMessage(bytes, key, builder, value)
    @JvmStatic fun buildSpan(bytes: ByteArray, key: Int, view: TextView): StringBuilder = StringDecoder.buildSpan(bytes, key, view)
    @JvmStatic fun buildTagMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.buildTagMessage(bytes, key, builder, value)
    @JvmStatic fun buildText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.buildText(bytes, key, builder, value)
    @JvmStatic fun buildTitle(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.buildTitle(bytes, key, builder, value)
    @JvmStatic fun builderFor(bytes: ByteArray, key: Int, view: TextView): StringBuilder = StringDecoder.builderFor(bytes, key, view)
    @JvmStatic fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.concatDecoded(bytes, key, builder)
    @JvmStatic fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.concatDecoded(bytes, key, builder, value)
    @JvmStatic fun createPayload(bytes: ByteArray, key: Int, value: Any?): HashMap<String, String> = StringDecoder.createPayload(bytes, key, value)
    @JvmStatic fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.decodeAppend(bytes, key, builder)
    @JvmStatic fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.decodeInto(bytes, key, builder)
    @JvmStatic fun decodeToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.decodeToString(bytes, key, builder)
    @JvmStatic fun describeTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.describeTag(bytes, key, builder, value)
    @JvmStatic fun describeTagAt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.describeTagAt(bytes, key, builder, value)
    /**
     * With an expression body and no declared type, dispatchEvent and sendPayload return whatever
     * type their decoder members return.
     */
    @JvmStatic fun dispatchEvent(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = StringDecoder.dispatchEvent(bytes, key, dispatcher, params)
    /**
     * displayMetrics and getDisplayMetrics take the caller's Resources and return the
     * DisplayMetrics the decoder member hands back.
     */
    @JvmStatic fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = StringDecoder.displayMetrics(bytes, key, resources)
    @JvmStatic fun endDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.endDecoded(bytes, key, builder)
    @JvmStatic fun endDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.endDecodedText(bytes, key, builder)
    /**
     * Shares its name with the finish above but not its work: that one appends value and end
     * itself, this one only passes bytes, key and builder on.
     */
    @JvmStatic fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.finish(bytes, key, builder)
    @JvmStatic fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.finishDecoded(bytes, key, builder)
    @JvmStatic fun finishLabel(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.finishLabel(bytes, key, builder)
    @JvmStatic fun finishText(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.finishText(bytes, key, builder)
    @JvmStatic fun finishTitle(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.finishTitle(bytes, key, builder)
    @JvmStatic fun finishWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.finishWith(bytes, key, builder, value)
    @JvmStatic fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = StringDecoder.getDisplayMetrics(bytes, key, resources)
    /**
     * invokeBoolean and isTrue accept a nullable Boolean but return a non-null one, so the decoder
     * member settles the null case.
     */
    @JvmStatic fun invokeBoolean(bytes: ByteArray, key: Int, value: Boolean?): Boolean = StringDecoder.invokeBoolean(bytes, key, value)
    /**
     * invokeWithInt and setVisibility declare no return type, so they return what their decoder
     * members return.
     */
    @JvmStatic fun invokeWithInt(bytes: ByteArray, key: Int, target: Any?, arg: Int) = StringDecoder.invokeWithInt(bytes, key, target, arg)
    @JvmStatic fun isTrue(bytes: ByteArray, key: Int, value: Boolean?): Boolean = StringDecoder.isTrue(bytes, key, value)
    /**
     * The three TextView builder forms differ only in which decoder member they call.
     */
    @JvmStatic fun newBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = StringDecoder.newBuilder(bytes, key, view)
    @JvmStatic fun newLabelBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = StringDecoder.newLabelBuilder(bytes, key, view)
    @JvmStatic fun newTextBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = StringDecoder.newTextBuilder(bytes, key, view)
    @JvmStatic fun sendPayload(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, Any?>) = StringDecoder.sendPayload(bytes, key, dispatcher, params)
    @JvmStatic fun setVisibility(bytes: ByteArray, key: Int, view: View, visibility: Int) = StringDecoder.setVisibility(bytes, key, view, visibility)
    /**
     * Last of the byte-array forms; like the others it returns the decoder member's result
     * unchanged.
     */
    @JvmStatic fun toText(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.toText(bytes, key, builder)
}
