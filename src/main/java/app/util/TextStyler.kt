/*
 * Wraps text in a SpannableStringBuilder colored across its full length. The exclusive-inclusive
 * span also colors text appended later at the end.
 */
package app.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

internal class TextStyler {

    fun colorize(text: String, color: Int) : SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(text)
        builder.setSpan(
            ForegroundColorSpan(color),
            0,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return builder
    }
}
