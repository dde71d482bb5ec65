/*
 * Builds SpannableStrings that colour or resize the first occurrence of each listed word in a
 * text. The builders go through the words in order, skip nulls, and stop at the first word not
 * found, keeping spans already set. A colour of 0, or a size of 0 or less, returns the text
 * unstyled.
 */
package app.util2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.util.text.SpanUtils.setColorSpan
import app.util.text.SpanUtils.setStyleSpan

internal fun applyColorSpans(
    serviceName: String,
    toColor: Array<out String?>,
    textColor: Int
) = SpannableString(serviceName).also { builder ->
    if (textColor == 0)
        return@also

    toColor.forEach {
        if (it == null)
            return@forEach

        // indexOf matches only the first occurrence, so a word appearing twice, as "on" in "on
        // on", gets one span from 0 to 2.
        serviceName.indexOf(it).let { index ->
            // The first word that is not found ends all further spans
            if (index < 0)
                return@also

            setColorSpan(textColor, builder, index, index + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Passes false, so no bold is added.
            applyStyleSpan(builder, false, index, index + it.length)
        }
    }
}

internal fun applySizeSpans(
    serviceName: String,
    toColor: Array<out String?>,
    textColor: Int
) = SpannableString(serviceName).also { builder ->
    if (textColor <= 0)
        return@also

    toColor.forEach {
        if (it == null)
            return@forEach

        serviceName.indexOf(it).let { index ->
            // The first word that is not found ends all further spans
            if (index < 0)
                return@also

            builder.setSpan(
                AbsoluteSizeSpan(textColor, true),
                index,
                index + it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            applyStyleSpan(builder, false, index, index + it.length)
        }
    }
}

internal fun applyStyleSpan(
    builder: SpannableString,
    isStyle: Boolean,
    index: Int,
    end: Int
) {
    if (isStyle)
        setStyleSpan(Typeface.BOLD, builder, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** This text with each of [keys] set in [size] dp (the signal boost's percentage). */
@JvmName("applySizeSpansTo")
internal fun String.applySizeSpans(keys: Array<String>, size: Int) = app.util.text.SpanUtils.highlightSize(this, keys, size)

/**
 * Without the JVM name this extension would compile to the same signature as the top-level
 * applyColorSpans.
 */
@JvmName("applyColorSpansTo")
internal fun String.applyColorSpans(keys: Array<out String?>, color: Int) = applyColorSpans(this, keys, color)
