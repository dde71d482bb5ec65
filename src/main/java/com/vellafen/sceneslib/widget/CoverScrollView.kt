/*
 * A scroll container that measures the first child of its single child as a cover and tracks the
 * cover's height in contentHeight during onMeasure. Touches and nested scrolls are handled only
 * while scrollMode is DEFAULT. shouldHandleScroll puts the mode back to DEFAULT once the last
 * recorded scroll offset is more than 200 px above the cover's bottom. onScrollChanged records
 * that offset for it and passes it to the listener.
 */
package com.vellafen.sceneslib.widget

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.scenes.permission.dialog.OnSizeChangedListener
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

class CoverScrollView : NestedScrollView {

    private var contentHeight: Int = 0
    private val scrollThreshold = 200f
    private var lastScrollY = 0
    private var scrollMode = ScrollMode.DEFAULT
    private var scrollListener: OnSizeChangedListener? = null

    // Falls back to DEFAULT once the scroll position is back above the cover content
    fun shouldHandleScroll(): Boolean {
        // With contentHeight 600 the cut-off is 400.0, so a lastScrollY of 350 resets the mode and
        // 450 keeps it.
        if (lastScrollY < contentHeight - scrollThreshold) {
            scrollMode = ScrollMode.DEFAULT
        }
        return scrollMode == ScrollMode.DEFAULT
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        val builder = StringBuilder()
        builder.append(TextDecoder.decode(byteArrayOf(), 20))
        builder.append(scrollMode)
        builder.append(StringDecoder.decode(byteArrayOf(), 224))
        builder.append(target)
        BuilderStrings.appendLabeledInt(byteArrayOf(), 64, builder, dyConsumed)
        BuilderStrings.appendPrefixedInt(byteArrayOf(), 1, builder, dyUnconsumed)
        val message = builder.append(StringDecoder.decode(byteArrayOf(), 19)).append(type).toString()
        Log.d(TAG, message)
        // In DEFAULT mode the vertical leftover is reported as consumed and this view scrolls by
        // it, so a child's leftover drag moves the cover.
        if (scrollMode == ScrollMode.DEFAULT) {
            consumed[1] = dyUnconsumed
            scrollBy(dxUnconsumed, dyUnconsumed)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        Log.d(
            TAG,
            "${TextDecoder.decode(byteArrayOf(), 187)}${ev?.y}${TextDecoder.decode(byteArrayOf(), 203)}$contentHeight${TextDecoder.decode(byteArrayOf(), 219)}$scrollY"
        )
        // The part of the cover still visible: contentHeight 600 and scrollY 200 give 400, so a
        // touch at y 300 lands on it.
        val tempY = contentHeight - scrollY
        val y = ev!!.y
        return if (tempY > 0 && y < tempY) {
            // On the cover, DEFAULT mode uses the parent's interception and other modes always
            // intercept. Below it, interception happens only in DEFAULT mode.
            if (shouldHandleScroll()) super.onInterceptTouchEvent(ev) else true
        } else scrollMode == ScrollMode.DEFAULT
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Needs a child that is a ViewGroup with its own first child. With no child this throws.
        val scrollChild = getChildAt(0) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 121))
        contentHeight = (scrollChild as ViewGroup).getChildAt(0).measuredHeight
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val builder = StringBuilder()
        BuilderStrings.appendPrefixedInt(byteArrayOf(), 215, builder, l)
        val message = builder.append(StringDecoder.decode(byteArrayOf(), 3)).append(t).toString()
        Log.d(TAG, message)
        scrollListener?.onSizeChanged(l, t)
        // shouldHandleScroll reads this on the next touch or nested scroll.
        lastScrollY = t
        val mode = ScrollMode.DEFAULT
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        if (nestedScrollAxes == ViewCompat.SCROLL_AXIS_HORIZONTAL || shouldHandleScroll().not()) {
            return false
        }
        // The parent's result is only logged, and the nested scroll is accepted either way.
        Log.d(TAG, "${StringDecoder.decode(byteArrayOf(), 122)}${super.onStartNestedScroll(child, target, nestedScrollAxes)}")
        return true
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // When not handling, the parent is skipped and the event goes unconsumed.
        return shouldHandleScroll() && super.onTouchEvent(ev)
    }

    fun setOnScrollEventListener(listener: OnSizeChangedListener) {
        scrollListener = listener
    }

    constructor(context: Context) : super(context, null, 0)

    companion object {
        @JvmField
        var TAG: String = javaClass.name
    }
}
