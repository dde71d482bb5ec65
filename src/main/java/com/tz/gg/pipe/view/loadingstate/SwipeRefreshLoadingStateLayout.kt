/*
 * Extends a SwipeRefreshLayout with an empty-state view and an error-state view, inflated from
 * styled attributes but not attached, and sends clicks on them to an OnReloadingListener. Whenever
 * either view is a child, onMeasure sizes it against the layout's padded area and onLayout centers
 * it horizontally below the top padding. Each setRefreshing call runs ViewHelper.refreshView on
 * both views, except during onRestoreInstanceState, where the restoring flag stops it and the live
 * refreshing value is put back.
 */
package com.tz.gg.pipe.view.loadingstate

import app.common.ui.view.ext.state.ViewHelper
import app.loadingstate.res.R
import z.hol.loadingstate.LoadingStateLayout

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshLoadingStateLayout : SwipeRefreshLayout {

    /**
     * Set only for the length of onRestoreInstanceState, so that setRefreshing calls made during
     * restore skip refreshStateViews.
     */
    private var restoring: Boolean = false

    var emptyView: StateView
    var errorView: StateView

    var onReloadingListener: LoadingStateLayout.OnReloadingListener? = null
    /**
     * A click is matched against the two state roots only; clicks on other views, or any click
     * while no listener is set, do nothing.
     */
    private val clickListener = OnClickListener { v ->
        if (v == emptyView.view) {
            val listener = onReloadingListener
            listener?.onEmptyReload()
        } else if (v == errorView.view) {
            val listener = onReloadingListener
            listener?.onErrorReload()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Values come from the XML attributes first, then from the theme's loadingStateStyle; both
        // layouts fall back to the same default, so only the icon and text attributes tell them
        // apart by default.
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SwipeRefreshLoadingStateLayout,
                R.attr.loadingStateStyle, 0)
        val emptyLayoutRes = typedArray.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout,
                R.layout.sls__layout_state_view)
        val errorLayoutRes = typedArray.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout,
                R.layout.sls__layout_state_view)
        val inflater = LayoutInflater.from(context)

        // Passing this as root with attach false gives the view its params from
        // generateLayoutParams(attrs), so they are StateLayoutParams, which the cast in onLayout
        // depends on.
        val emptyLayout = inflater.inflate(emptyLayoutRes, this, false)
        emptyView = StateView(emptyLayout)
        val errorLayout = inflater.inflate(errorLayoutRes, this, false)
        errorView = StateView(errorLayout)
        emptyView.view.setOnClickListener(clickListener)
        errorView.view.setOnClickListener(clickListener)

        // Zero means the attribute is absent, and the layout's own icon stays; a null imageView,
        // when the layout has no android.R.id.icon, also skips it.
        val emptyIconRes = typedArray.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon, 0)
        if (emptyIconRes != 0) {
            val imageView = emptyView.imageView
            imageView?.setImageResource(emptyIconRes)
        }
        val emptyText = typedArray.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyText)
        // Null or empty text leaves the layout's own text in place.
        if (!emptyText.isNullOrEmpty()) {
            val textView = emptyView.textView
            textView?.text = emptyText
        }

        val errorIconRes = typedArray.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon, 0)
        if (errorIconRes != 0) {
            val imageView = errorView.imageView
            imageView?.setImageResource(errorIconRes)
        }
        val errorText = typedArray.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorText)
        if (!errorText.isNullOrEmpty()) {
            val textView = errorView.textView
            textView?.text = errorText
        }

        typedArray.recycle()

        // Instance state is saved neither by this view nor through its parent's dispatch.
        setSaveEnabled(false)
        setSaveFromParentEnabled(false)

        refreshStateViews()
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // Only StateLayoutParams pass, so a child added with any other params is wrapped by
        // generateLayoutParams(p), which keeps only the width and height.
        return p != null && p is StateLayoutParams
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return if (checkLayoutParams(p).not()) StateLayoutParams(p) else p
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        // Both -2 values are WRAP_CONTENT.
        return StateLayoutParams(-2, -2)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return StateLayoutParams(context, attrs)
    }

    /** The error view, under the name the feed's load-state observer reads it by. */
    val errorHolder: StateView
        get() = errorView

    /** Takes the empty and error views off the layout. */
    fun clearStates() {
        removeView(emptyView.view)
        removeView(errorView.view)
    }

    fun refreshStateViews() {
        ViewHelper.refreshView(emptyView.view)
        ViewHelper.refreshView(errorView.view)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val w = measuredWidth
        val h = measuredHeight

        val childCount = childCount

        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child == emptyView.view || child == errorView.view) {
                // This cast throws if a state view's params have been replaced with another type.
                val lp = child.layoutParams as StateLayoutParams
                val cw = child.measuredWidth
                val ch = child.measuredHeight
                // Worked case: w = 1080 and cw = 600 give cl = 480, so left = 240 before
                // leftMargin. A child wider than the layout gets left = 0. Left padding is not
                // added.
                val cl = w - cw

                // state views are centered horizontally below the top padding
                val left = if (cl > 0) cl shr 1 else 0
                child.layout(left + lp.leftMargin, paddingTop + lp.topMargin,
                        left + lp.leftMargin + cw, paddingTop + lp.topMargin + ch)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super measures every child first, and the state views are then measured again here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val count = childCount

        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child == emptyView.view || child == errorView.view) {
                val params = child.layoutParams

                // MATCH_PARENT gets exactly the padded size; any other width, even a fixed one,
                // gets at most that size. For example, 1080 minus 16 of padding on each side gives
                // 1048.
                val mwSpec = if (params.width == FrameLayout.LayoutParams.MATCH_PARENT)
                    MeasureSpec.EXACTLY
                else
                    MeasureSpec.AT_MOST

                val mhSpec = if (params.height == FrameLayout.LayoutParams.MATCH_PARENT)
                    MeasureSpec.EXACTLY
                else
                    MeasureSpec.AT_MOST

                child.measure(
                        MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, mwSpec),
                        MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, mhSpec))
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // keep the current refreshing state instead of the restored one
        restoring = true
        // Read before super so the restored state cannot change it. Writing it back calls
        // setRefreshing while restoring is still true, so refreshStateViews does not run.
        val refreshing = isRefreshing
        super.onRestoreInstanceState(state)
        isRefreshing = refreshing
        restoring = false
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Runs on every call, even when the value is unchanged.
        super.setRefreshing(refreshing)
        if (!restoring) {
            refreshStateViews()
        }
    }

    class StateLayoutParams : MarginLayoutParams {

        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }

    /**
     * Holds a state layout's root plus its text1 and icon children; either stays null if the
     * layout lacks that id.
     */
    class StateView(val view: View) {

        var imageView: ImageView? = null
        var textView: TextView? = null

        init {
            textView = view.findViewById(android.R.id.text1)
            imageView = view.findViewById(android.R.id.icon)
        }
    }
}
