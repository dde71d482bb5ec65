/*
 * Floating lottery view that inflates its layout once and spins the wheel through a
 * lifecycle-bound animator.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.context.getFragmentActivity
import app.wifi.binding.WifiViewFloatLotteryBinding
import com.vellafen.baselib.view.anim.SpinAnimator

class FloatLotteryView constructor(
    context: Context
) : FrameLayout(context, null, 0) {

    private lateinit var binding: WifiViewFloatLotteryBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A repeat attach keeps the existing binding, so the layout is not inflated twice and no
        // second spinner starts.
        if (::binding.isInitialized) return
        binding = WifiViewFloatLotteryBinding.inflate(LayoutInflater.from(context), this, true)
        context.getFragmentActivity()?.run {
            // Runs only when getFragmentActivity gives an activity, and is tied to that activity's
            // lifecycle.
            SpinAnimator(lifecycle, binding.wheel, -90f, 360f, -90f)
                .start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }
}
