/*
 * Turns text into a SpannableStringBuilder where two decoded phrases become themed, underlined,
 * tappable links. One link reports an event and sends app info, and the other reports an event and
 * sends a crash report. Neither LiveData field is touched by linkify.
 */
package app.welcome.dialog

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.analytics.throttle.EventDispatcher
import app.base.res.ColorHelper
import app.crash.report.sendAppInfo
import app.crash.report.sendCrashReport
import app.di.AppGraph
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.core.viewmodel.BaseViewModel
import app.util.codec.StringDecoder
import app.livedata.GoldLiveData

class LinkTextFormatter : BaseViewModel() {
    val primaryText = GoldLiveData<CharSequence>()
    val secondaryText = GoldLiveData<CharSequence>()

    class LinkClickSpan(val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Clearing the highlight color stops the TextView from tinting the tapped span.
            if (widget is TextView) widget.highlightColor = 0
            action()
        }

        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            // The color is looked up each time the span draws, using the app-level context.
            paint.color = ColorHelper.themeColor(AppGraph.baseAppComponent.context())
            paint.isUnderlineText = true
        }
    }

    fun SpannableStringBuilder.addClickSpan(target: String, action: () -> Unit) {
        // Only the first occurrence is linked, and a missing target leaves the text unchanged.
        val hitStart = indexOf(target)
        if (hitStart == -1) return
        val hitEnd = hitStart + target.length
        // Exclusive-exclusive keeps text inserted at either edge out of the link.
        setSpan(LinkClickSpan(action), hitStart, hitEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun linkify(text: CharSequence): SpannableStringBuilder {
        val sb = SpannableStringBuilder(text)
        sb.addClickSpan(StringDecoder.decode(byteArrayOf(), 198)) {
            EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 249))
            sendAppInfo()
        }
        sb.addClickSpan(Base64KeyDecoder.decrypt2(byteArrayOf(), 41)) {
            EventDispatcher.onEventDropped(Base64KeyDecoder.decrypt2(byteArrayOf(), 248))
            sendCrashReport()
        }
        return sb
    }
}
