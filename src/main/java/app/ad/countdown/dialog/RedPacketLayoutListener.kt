/*
 * Waits for the gift dialog to lay out, then starts the gold-fly animation at the action button.
 */
package app.ad.countdown.dialog

import android.view.View
import app.common.lib.res.databinding.GiftBigDialogBinding
import app.lottery.goldfly.LottieConfig
import app.util.coroutines.CoroutineUtils

class RedPacketLayoutListener(private val fragment: GiftBigDialogFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first, so the animation starts only once, on the first
        // layout change.
        v.removeOnLayoutChangeListener(this)
        
        val button = (fragment.binding as GiftBigDialogBinding).actionButton
        val buttonWidth = button.width
        // With a 300 px wide button and dp2px returning 120, the offset is 150 - 120 = 30.
        val horizontalOffset = buttonWidth / 2 - CoroutineUtils.dp2px(fragment.requireActivity(), 40)
        val verticalOffset = CoroutineUtils.dp2px(fragment.requireActivity(), 10)
        
        // The cast throws if the view model value is null or is not a LottieConfig.
        val goldFly = fragment.viewModel.value as LottieConfig
        val rootLayout = (fragment.binding as GiftBigDialogBinding).rootLayout
        val targetButton = (fragment.binding as GiftBigDialogBinding).actionButton
        goldFly.show(rootLayout, targetButton, horizontalOffset, verticalOffset)
    }
}
