/*
 * Lays a full-screen mask over an activity's decor view that dims everything, cuts a rounded hole
 * around a target view and places component views beside it. Builder collects a Config and the
 * components. show measures the target once, adds one child per component in order and keeps the
 * mask as the showing state; dismiss removes it. The mask consumes every touch and reports each
 * finished tap to the click listener.
 */
package com.mc.cpyr.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.overlay.guide.item.spec.ItemSpec
import app.ui.listeners.CheckedChangeListener
import app.ui.listeners.ShowDismissListener
import com.mc.cpyr.guide.config.BuildException

/**
 * A guide laid over an activity: the screen is dimmed except for a highlighted target view, with
 * components placed beside the target. A tap on the target or elsewhere goes to the click listener;
 * a tap elsewhere dismisses the guide when outside touches are allowed.
 */
class Guide private constructor(private val config: Config, private val components: List<ItemSpec>) {

    /** What a guide shows and how it behaves. */
    class Config {
        var targetView: View? = null
        /**
         * Alpha of the black dim, from 0 to 255.
         */
        var alpha = 150
        /**
         * Padding enlarges the hole on every side; offset shifts it down when positive.
         */
        var padding = 0
        var corner = 0
        var offset = 0
        /**
         * When true, the hole is not cut and the target stays dimmed.
         */
        var overlayTarget = false
        var outsideTouchable = true
        var visibilityListener: ShowDismissListener? = null
        var clickListener: CheckedChangeListener? = null
    }

    class Builder {
        /**
         * Passed to the built Guide as is, so setters called on this builder after build still
         * change that guide.
         */
        val config = Config()
        private val components = ArrayList<ItemSpec>()

        fun setTargetView(view: View) = apply { config.targetView = view }

        fun setAlpha(alpha: Int) = apply { config.alpha = alpha }

        fun setTargetPadding(padding: Int) = apply { config.padding = padding }

        fun setHighlightPadding(padding: Int) = setTargetPadding(padding)

        fun setTargetCorner(corner: Int) = apply { config.corner = corner }

        fun setHighlightRadius(radius: Int) = setTargetCorner(radius)

        fun setHighlightOffset(offset: Int) = apply { config.offset = offset }

        fun setOutsideTouchable(touchable: Boolean) = apply { config.outsideTouchable = touchable }

        fun setOnVisibilityChangedListener(listener: ShowDismissListener) = apply { config.visibilityListener = listener }

        fun setClickListener(listener: CheckedChangeListener) = apply { config.clickListener = listener }

        fun setOnTargetListener(listener: CheckedChangeListener) = setClickListener(listener)

        fun addComponent(component: ItemSpec) = apply { components.add(component) }

        fun build(activity: Activity): Guide {
            if (config.targetView == null) throw BuildException("no target view")
            // The components are copied, so later addComponent calls leave this guide unchanged.
            return Guide(config, ArrayList(components))
        }
    }

    private var mask: MaskView? = null

    val isShowing: Boolean
        get() = mask != null

    fun show(activity: Activity) {
        // A second show while showing does nothing.
        if (mask != null) return
        val target = config.targetView ?: return
        val root = activity.window.decorView as ViewGroup
        // The hole is measured now. If the target moves later, the hole stays where it was.
        val view = MaskView(activity, config, targetRect(target, root))
        val inflater = LayoutInflater.from(activity)
        for (component in components) {
            view.addView(component.createView(inflater), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // specs grows in step with the children, so onLayout can pair child i with specs[i].
            view.specs.add(component)
        }
        root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask = view
        config.visibilityListener?.onShow()
    }

    fun dismiss() {
        val view = mask ?: return
        // Cleared first, so isShowing is false at once and a repeat dismiss does nothing.
        mask = null
        (view.parent as? ViewGroup)?.removeView(view)
        config.visibilityListener?.onDismiss()
    }

    private fun targetRect(target: View, root: View): Rect {
        val at = IntArray(2)
        val rootAt = IntArray(2)
        target.getLocationInWindow(at)
        root.getLocationInWindow(rootAt)
        // Subtracting the root's window position from the target's gives coordinates inside the
        // decor view, which is the mask's own frame. For example, a target at (100, 300) that is
        // 200 by 80, with padding 10 and offset 5, gets top 305 and the rect (90, 295, 310, 395).
        val left = at[0] - rootAt[0]
        val top = at[1] - rootAt[1] + config.offset
        return Rect(left - config.padding, top - config.padding,
            left + target.width + config.padding, top + target.height + config.padding)
    }

    @SuppressLint("ViewConstructor")
    private inner class MaskView(context: Context, private val config: Config, private val target: Rect) : FrameLayout(context) {
        val specs = ArrayList<ItemSpec>()
        private val dim = Paint().apply { color = Color.argb(config.alpha, 0, 0, 0) }
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init {
            // Without this, FrameLayout skips onDraw.
            setWillNotDraw(false)
            // A software layer gives CLEAR an offscreen buffer to erase, so the hole becomes
            // transparent instead of showing black.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val density = resources.displayMetrics.density
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val spec = specs[i]
                val w = child.measuredWidth
                val h = child.measuredHeight
                // The first step aligns the child within the target's box: 16 centres it, 48
                // aligns it to the right or bottom edge, and any other value aligns it to the left
                // or top.
                var x = when (spec.getItemHeight()) {
                    16 -> target.centerX() - w / 2
                    48 -> target.right - w
                    else -> target.left
                }
                var y = when (spec.getItemHeight()) {
                    16 -> target.centerY() - h / 2
                    48 -> target.bottom - h
                    else -> target.top
                }
                // Next, the span count places the child outside one edge and overrides one axis: 1
                // puts it left, 2 above, 3 right and 4 below. Any other value centres both axes on
                // the target. For example, with target (90, 295, 310, 395), a child 120 by 40,
                // item height 16 and span 4, x = 200 - 60 = 140 and y = 395.
                when (spec.getSpanCount()) {
                    1 -> x = target.left - w
                    2 -> y = target.top - h
                    3 -> x = target.right
                    4 -> y = target.bottom
                    else -> { x = target.centerX() - w / 2; y = target.centerY() - h / 2 }
                }
                // Offsets are in dp. At density 2, an offsetY of 8 moves the example child to y =
                // 411, so it is laid out at (140, 411, 260, 451).
                x += (spec.getOffsetX() * density).toInt()
                y += (spec.getOffsetY() * density).toInt()
                child.layout(x, y, x + w, y + h)
            }
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dim)
            if (!config.overlayTarget) {
                // corner is used for both radii.
                canvas.drawRoundRect(RectF(target), config.corner.toFloat(), config.corner.toFloat(), clear)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Only a finished tap counts. Returning true for every event keeps touches from
            // reaching the views under the mask.
            if (event.action == MotionEvent.ACTION_UP) {
                val onTarget = target.contains(event.x.toInt(), event.y.toInt())
                // The listener gets the target view (or the mask when there is none) and whether
                // the tap fell inside the hole's rect.
                config.clickListener?.onCheckedChange(config.targetView ?: this, onTarget)
                // A tap on the target never dismisses the guide by itself.
                if (!onTarget && config.outsideTouchable) dismiss()
            }
            return true
        }
    }
}
