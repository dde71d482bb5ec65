package app.common.ui.widget.text.span

import android.text.SpannableString
import app.util.text.SpanUtils

/** This text with each of [keys] in [color]. */
fun String.setupHighColor(keys: Array<String>, color: Int): SpannableString = SpanUtils.highlight(this, keys, color)
