package app.ad.countdown.dialog

import android.view.View
import app.common.lib.res.databinding.GiftBigDialogBinding as RedPacketViewHolder
import app.lottery.goldfly.LottieConfig as GoldFlyAnimator
import app.util.coroutines.CoroutineUtils as DisplayUtils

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
        v.removeOnLayoutChangeListener(this)
        
        val button = (fragment.binding as RedPacketViewHolder).actionButton
        val buttonWidth = button.width
        val horizontalOffset = buttonWidth / 2 - DisplayUtils.dp2px(fragment.requireActivity(), 40)
        val verticalOffset = DisplayUtils.dp2px(fragment.requireActivity(), 10)
        
        val goldFly = fragment.viewModel.value as GoldFlyAnimator
        val rootLayout = (fragment.binding as RedPacketViewHolder).rootLayout
        val targetButton = (fragment.binding as RedPacketViewHolder).actionButton
        goldFly.show(rootLayout, targetButton, horizontalOffset, verticalOffset)
    }
}
