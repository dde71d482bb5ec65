package app.ad.countdown.dialog

import android.view.View
import app.ad.countdown.databinding.RedPacketViewHolder
import app.ad.countdown.goldfly.GoldFlyAnimator
import libcommon.core.ui.util.DisplayUtils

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
