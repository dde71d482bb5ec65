/*
 * Updates the wallet's money text on every animation frame, using the animated value formatted by
 * ScaleFormatter with scale 2.
 */
package app.ui.header.click

import android.animation.ValueAnimator
import app.ui.animation.ScaleFormatter
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

/**
 * Animation update listener for wallet value animator
 * 钱包值动画器的动画更新监听器
 */
class WalletValueAnimatorListener(
    private val walletView: CommonUserWalletView
) : ValueAnimator.AnimatorUpdateListener {
    
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires an animator producing Float values, as from ofFloat; any other type
        // throws ClassCastException.
        val value = animation.animatedValue as Float
        walletView.binding.tvMoney.text = ScaleFormatter.formatScale(value, 2)
    }
}
