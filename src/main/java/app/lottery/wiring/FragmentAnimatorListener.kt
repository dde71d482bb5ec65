/*
 * Reacts to the end of a fly animation on the lottery fragment by hiding the flying image and, in
 * auto-lottery mode, pressing spin.
 */
package app.lottery.wiring

import android.animation.Animator
import android.view.View
import app.lottery.goldfly.FlyAnimHelper
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class FragmentAnimatorListener(
        private val fragment: LotteryFragment
) : FlyAnimHelper.FlyListener {

    override fun onStart(animation: Animator) {

    }

    override fun onEnd(animation: Animator) {
        fragment.binding.flyImage.visibility = View.INVISIBLE
        if (LotteryFragment.isAutoLottery(fragment)) {
            // performClick goes through the button's normal click handler.
            fragment.binding.spinLayout.spinButton.performClick()
        }
    }

    override fun update(livenessDelta: Float) {

    }
}
