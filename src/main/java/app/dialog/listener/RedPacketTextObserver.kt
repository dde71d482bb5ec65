/*
 * When a repeat AnimationEvent arrives, writes it into the dialog's award text as the event tag
 * plus a fixed suffix character, with the tag part enlarged and colored.
 */
package app.dialog.listener

import androidx.lifecycle.Observer
import app.animation.effect.AnimationEvent
import app.util.codec.StringDecoder as Base64KeyDecoder
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import app.common.lib.res.databinding.DialogRedPacketBinding

/**
 * 描述：显示金额文本，并放大、着色其中的金额部分
 */
class RedPacketTextObserver<T>(private val handler: RedPacketLiveDataHandler) : Observer<T> {

    override fun onChanged(t: T?) {
        // Values that are not an AnimationEvent throw here, and events that are not repeats are
        // ignored.
        val t1 = t as AnimationEvent
        if (t1.isRepeat()) {
            val textView = (handler.dialog.binding as DialogRedPacketBinding).tvAward
            val text = "${t1.tag}\u5143"
            val highlight = t1.tag
            val color = Color.parseColor(Base64KeyDecoder.decrypt2(byteArrayOf(), 94))
            val spannable = SpannableString(text)
            // A null tag leaves the text unstyled, and the text then reads "null" plus the suffix.
            if (highlight != null && color != 0) {
                val start = text.indexOf(highlight)
                if (start >= 0) {
                    // The tag begins the text, so for tag "1.25" start is 0 and end is 4, which
                    // covers just the amount.
                    val end = highlight.length + start
                    spannable.setSpan(AbsoluteSizeSpan(53, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        highlight.length + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            textView.text = spannable
        }
    }
}
