package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import cn.wpandroideb.lictsalloy.vs.R

/**
 * A one-line marquee: a [ViewFlipper] that shows its [items] one after another, each sliding in with
 * [inAnimResId] and out with [outAnimResId] ([app.ui.marquee.anim.MarqueeStartRunnable] starts it,
 * [app.ui.marquee.anim.MarqueeAnimationListener] moves it on).
 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    var items: MutableList<String> = ArrayList()
    var currentIndex = 0
    var animating = false
    var inAnimResId = R.anim.libcommon_marquee_in
    var outAnimResId = R.anim.libcommon_marquee_out
    var useCustomDuration = false
    var animationDuration = 1000

    init {
        flipInterval = 3000
    }

    /** The lines to show; the caller starts the marquee once they are set. */
    fun setMessages(messages: List<String>) {
        items = ArrayList(messages)
    }

    fun createItemView(item: String): View = TextView(context).apply {
        text = item
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
        setTextColor(0xFF333333.toInt())
    }
}
