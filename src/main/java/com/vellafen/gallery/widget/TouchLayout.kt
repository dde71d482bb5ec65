/*
 * A LinearLayout that logs touch events and takes them for itself. onTouchEvent logs the down,
 * move (with the pointer's x and y), up, cancel and outside actions and returns true for these.
 * Any other action, or a null event, goes to LinearLayout's own handling.
 */
package com.vellafen.gallery.widget

import OOO0O00.oOOo00oO.o00Ooo0o
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import app.util.codec.StringDecoder

class TouchLayout : LinearLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> Log.d(StringDecoder.decode(byteArrayOf(), 122),
                    o00Ooo0o.oo0OoOOo(byteArrayOf(), 37))
            // A null event reaches only the else branch, so event is non-null here and the !!
            // cannot throw.
            MotionEvent.ACTION_MOVE -> Log.d(o00Ooo0o.oo0OoOOo(byteArrayOf(), 240),
                    o00Ooo0o.oo0OoOOo(byteArrayOf(), 159) + event!!.x
                            + StringDecoder.decode(byteArrayOf(), 246) + event.y)
            MotionEvent.ACTION_UP -> Log.d(o00Ooo0o.oo0OoOOo(byteArrayOf(), 106),
                    StringDecoder.decode(byteArrayOf(), 185))
            MotionEvent.ACTION_CANCEL -> Log.d(StringDecoder.decode(byteArrayOf(), 86),
                    o00Ooo0o.oo0OoOOo(byteArrayOf(), 84))
            MotionEvent.ACTION_OUTSIDE -> Log.d(o00Ooo0o.oo0OoOOo(byteArrayOf(), 191),
                    o00Ooo0o.oo0OoOOo(byteArrayOf(), 240))
            else -> return super.onTouchEvent(event)
        }
        // Returning true consumes the event, so the layout keeps receiving the rest of the gesture
        // after ACTION_DOWN.
        return true
    }
}
