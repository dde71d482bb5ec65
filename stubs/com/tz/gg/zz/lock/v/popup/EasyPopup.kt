// Stand-in for EasyPopup (com.tz.gg.zz.lock.v.popup, a vendored copy of zyyoona7/EasyPopup that is not
// in the tree): builds a PopupWindow from a layout and shows it next to an anchor view. Its callers
// name the members two ways, readable and obfuscated; the obfuscated ones hand on to the readable ones.
@file:Suppress("PropertyName", "FunctionName", "ClassName")

package com.tz.gg.zz.lock.v.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat

class EasyPopup {

    /** Told once the content view exists, to set it up. */
    interface OnViewListener {
        fun onViewInflated(view: View, popup: EasyPopup)
    }

    /** [OnViewListener] under the name some callers implement. */
    interface o00Ooo0o : OnViewListener {
        fun o00Ooo0o(view: View, popup: EasyPopup)

        override fun onViewInflated(view: View, popup: EasyPopup) = o00Ooo0o(view, popup)
    }

    companion object {
        // yGravity of showAnchored
        const val ABOVE = 1
        const val BELOW = 2
        const val ALIGN_TOP = 3
        const val ALIGN_BOTTOM = 4
        // xGravity of showAnchored
        const val LEFT = 1
        const val RIGHT = 2
        const val ALIGN_LEFT = 3
        const val ALIGN_RIGHT = 4
        // 0 centres on either axis
    }

    var popupWindow: PopupWindow? = null
        private set

    private var outsideTouchable = true
    private var context: Context? = null
    private var contentView: View? = null
    private var layoutId = 0
    private var focusable = true
    private var onViewListener: OnViewListener? = null
    private var onDismissListener: PopupWindow.OnDismissListener? = null

    /** Whether touches outside the popup reach the window below and dismiss the popup. */
    fun touchable(outsideTouchable: Boolean): EasyPopup = also { this.outsideTouchable = outsideTouchable }

    fun context(context: Context): EasyPopup = also { this.context = context }

    fun contentView(view: View?): EasyPopup = also { contentView = view }

    fun layoutId(layoutId: Int): EasyPopup = also { this.layoutId = layoutId }

    fun focusable(focusable: Boolean): EasyPopup = also { this.focusable = focusable }

    fun initializer(listener: OnViewListener?): EasyPopup = also { onViewListener = listener }

    fun dismissListener(listener: PopupWindow.OnDismissListener?): EasyPopup = also { onDismissListener = listener }

    /** Builds the window (EasyPopup's apply()); showAnchored puts it on screen. */
    fun show(): EasyPopup {
        val ctx = context ?: contentView?.context ?: throw IllegalArgumentException("context can not be null")
        val view = contentView ?: LayoutInflater.from(ctx).inflate(layoutId, null)
        contentView = view
        val window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        onViewListener?.onViewInflated(view, this)
        window.isFocusable = focusable
        window.isOutsideTouchable = outsideTouchable
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setOnDismissListener { onDismissListener?.onDismiss() }
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupWindow = window
        return this
    }

    val isShowing: Boolean
        get() = popupWindow?.isShowing == true

    /** Shows the popup against [anchor]: [yGravity] ABOVE/BELOW/ALIGN_*, [xGravity] LEFT/RIGHT/ALIGN_*, 0 centres. */
    fun showAnchored(anchor: View, yGravity: Int, xGravity: Int) {
        val window = popupWindow ?: show().popupWindow ?: return
        val view = window.contentView
        val w = view.measuredWidth
        val h = view.measuredHeight
        val x = when (xGravity) {
            LEFT -> -w
            RIGHT -> anchor.width
            ALIGN_LEFT -> 0
            ALIGN_RIGHT -> anchor.width - w
            else -> (anchor.width - w) / 2
        }
        val y = when (yGravity) {
            ABOVE -> -(h + anchor.height)
            BELOW -> 0
            ALIGN_TOP -> -anchor.height
            ALIGN_BOTTOM -> -h
            else -> -(h + anchor.height) / 2
        }
        PopupWindowCompat.showAsDropDown(window, anchor, x, y, Gravity.NO_GRAVITY)
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    // The obfuscated names of the members above.
    var o0OoOoO0: Boolean
        get() = outsideTouchable
        set(value) { outsideTouchable = value }
    var o000o00: Context?
        get() = context
        set(value) { context = value }
    var oo0oo00: View?
        get() = contentView
        set(value) { contentView = value }
    var OooO: Int
        get() = layoutId
        set(value) { layoutId = value }
    var OOO0O00_3: Boolean
        get() = focusable
        set(value) { focusable = value }
    var o0O: OnViewListener?
        get() = onViewListener
        set(value) { onViewListener = value }
    var o0OoOOo: PopupWindow.OnDismissListener?
        get() = onDismissListener
        set(value) { onDismissListener = value }

    fun o00Ooo0o(): EasyPopup = show()
    fun ooO0oO0o(): Boolean = isShowing
    fun o000o00(anchor: View, yGravity: Int, xGravity: Int) = showAnchored(anchor, yGravity, xGravity)
    fun oO0OoOo0() = dismiss()
}
