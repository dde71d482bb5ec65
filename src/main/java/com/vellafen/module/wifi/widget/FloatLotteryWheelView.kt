/*
 * Plain FrameLayout container that inflates the lottery wheel layout into itself on first attach
 * and unbinds it on detach.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.wifi.binding.LotteryBinding

class FloatLotteryWheelView : FrameLayout {

    private lateinit var binding: LotteryBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors delegate here with a null attrs set and style 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips re-inflating when the view is attached again after the first time.
        if (::binding.isInitialized) return
        binding = LotteryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }
}
