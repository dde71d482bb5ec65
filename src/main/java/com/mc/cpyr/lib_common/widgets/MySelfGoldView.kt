/*
 * Shows a coin total with a title, and both texts take their color from the tv_color attribute.
 * setGoldNum looks for the nearest LifecycleOwner on this view or its ancestors. When one is
 * found, it starts a ValueAnimatorDriver on the gold text, running from the current gauge value to
 * that value plus the amount. In every case it then adds the amount to GaugeController.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.core.log.Logs
import app.module.lib.common.R
import app.animation.effect.LifecycleAnimator
import app.animation.effect.ValueAnimatorDriver
import app.award.model.GaugeController
import reward.progress.ui.GoldObserverBinder
import app.util.coroutines.CoroutineUtils

class MySelfGoldView : ConstraintLayout {


    var color: Int = 0

    lateinit var myselfTitle: AppCompatTextView
    lateinit var myselfGold: AppCompatTextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = View.inflate(context, R.layout.libcommon_view_myself_gold, this)
        myselfTitle = view.findViewById(R.id.myself_tv)
        myselfGold = view.findViewById(R.id.myself_gold_tv)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MySelfGoldView)
        // Defaults to 0 when the attribute is absent, and the same color is passed for both texts.
        color = ta.getColor(R.styleable.MySelfGoldView_tv_color, 0)
        ta.recycle()
        CoroutineUtils.setTextColor(myselfTitle, color)
        CoroutineUtils.setTextColor(myselfGold, color)
    }

    private val log: Logs.Logger
        get() = Logs.getLogger(MySelfGoldView::class.java.simpleName)

    fun setGoldNum(grainConversion: Float) {
        // Checks this view's tree owner tag first. It then walks up parent views until one carries
        // the tag or the parent is no longer a View.
        var lifecycleOwner = getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as LifecycleOwner?
        if (lifecycleOwner == null) {
            val parent = this.parent
            var parentWalk = parent
            while (lifecycleOwner == null && parentWalk is View) {
                lifecycleOwner = parentWalk.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                parentWalk = parentWalk.parent
            }
        }
        // If neither this view nor any ancestor carries the tag, nothing animates, but the gauge
        // still grows.
        if (lifecycleOwner != null) {
            val driver: LifecycleAnimator = ValueAnimatorDriver(
                lifecycleOwner, GoldObserverBinder(
                    lifecycleOwner,
                    this,
                    grainConversion
                )
            )
            // This value is read before addProgress, so the animation starts from the old value: a
            // current value of 50 plus 10 animates from 50 to 60 over 1000 ms.
            val current = GaugeController.getInstance().value
            driver.start(
                myselfGold,
                1000,
                current,
                current + grainConversion
            )
        }
        GaugeController.getInstance().addProgress(grainConversion)
    }
}
