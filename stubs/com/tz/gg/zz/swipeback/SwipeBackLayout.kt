// Stand-in for the swipe-back library's layout (com.tz.gg.zz.swipeback, not served): a frame that
// follows a horizontal drag of its content and reports how far it went.
package com.tz.gg.zz.swipeback

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds an activity's content. A horizontal drag moves the content along; the listener hears the
 * progress to the right (`progress`) and to the left (`rightProgress`), each 0..1 of the width. A
 * drag let go past half the width reports 1 (the swipe is complete), otherwise the content goes back.
 */
class SwipeBackLayout(context: Context) : FrameLayout(context) {

    /** Hears the swipe's progress. */
    interface OnSwipeListener {
        fun onSwipeProgress(progress: Float, rightProgress: Float)
    }

    private var onSwipeListener: OnSwipeListener? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setOnSwipeListener(listener: OnSwipeListener?) {
        onSwipeListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                dragging = abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val width = width.coerceAtLeast(1).toFloat()
        val dx = event.x - downX
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                getChildAt(0)?.translationX = dx
                report(dx / width)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val done = event.actionMasked == MotionEvent.ACTION_UP && abs(dx) >= width / 2
                if (!done) getChildAt(0)?.translationX = 0f
                report(if (done) (if (dx > 0) 1f else -1f) else 0f)
                dragging = false
            }
        }
        return true
    }

    private fun report(fraction: Float) {
        onSwipeListener?.onSwipeProgress(fraction.coerceIn(0f, 1f), (-fraction).coerceIn(0f, 1f))
    }
}
