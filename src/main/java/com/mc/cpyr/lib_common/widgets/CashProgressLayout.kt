/*
 * Shows a cash progress bar through data binding, where the layout reads the observable fields
 * this view exposes. Setting mMoney updates the progress value and replays a one-second fill
 * animation from zero. Setting mMax rebuilds the remaining-amount label and the max progress. The
 * label uses the current mMoney, so mMoney should be set before mMax.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.module.lib.common.R
import app.award.model.GaugeController
import app.common.lib.res.databinding.CashProgressBinding
import reward.progress.ui.ProgressAnimationListener

class CashProgressLayout : RelativeLayout {
    var mProgress = ObservableField<Int>(0)
    var sMAX = ObservableField<String>()
    var mMaxProgress = ObservableField<Int>(0)
    var mMode = ObservableField<Int>(0)
    /**
     * Truncates to Int, so 12.8 gives progress 12 and an animation from 0 to 12.
     */
    var mMoney: Float = 0.toFloat()
        set(value) {
            field = value
            mProgress.set(value.toInt())
            animatorProgress(field.toInt())
        }
    var mMax: Int = 100
        set(value) {
            // The remaining amount is the new max minus the current mMoney, so 100 and 30 format
            // 70.
            var more = GaugeController.getInstance().formatMoney((value - mMoney))
            // Label text built around the formatted remaining amount
            val builder = StringBuilder()
            o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.o00o0OO(byteArrayOf(), 112, builder, more)
            sMAX.set(builder.append(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 225)).toString())
            // Max progress is offset by 30, so mMax 100 gives 70.
            mMaxProgress.set(value - 30)
        }

    lateinit var binding: CashProgressBinding
    var animator: ValueAnimator? = null
    var mAnimator: ValueAnimator?
        get() = animator
        set(value) { animator = value }

    constructor(context: Context) : this(context, null)
    /**
     * Inflates the binding attached to this layout and hands this view to it. The mode attribute
     * defaults to 0. The typed array is recycled in finally and stays null if obtaining it fails.
     */
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs, 0) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.libcommon_layout_cash_progress,
            this, true
        )
        binding.setView(this)
        var ta: TypedArray? = null;
        try {
            ta = ctx.obtainStyledAttributes(attrs, R.styleable.CashProgressLayout)
            mMode.set(ta.getInt(R.styleable.CashProgressLayout_mode, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ta?.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    private fun animatorProgress(goalMoney: Int) {
        // Ending the previous animation first keeps a single animator driving updates. A goal of
        // zero or less starts nothing and leaves the ended animator in the field.
        animator?.end()
        if (goalMoney > 0) {
            animator = ValueAnimator.ofInt(0, goalMoney).apply {
                duration = 1000
                interpolator = DecelerateInterpolator()
                repeatCount = 0
                addUpdateListener(ProgressAnimationListener(this@CashProgressLayout))
            }
            animator?.start()
        }
    }

    companion object {
        init {
            // Decoded once when the class loads; the result is not used
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 203)
        }
    }
}
