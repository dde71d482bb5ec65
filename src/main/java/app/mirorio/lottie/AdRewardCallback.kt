/*
 * Handles a reward ad's result code for a MirorioFragment. A code of -1 shows the reward dialog
 * and passes it a MirorioRestartCallback that restarts scratching.
 */
package app.mirorio.lottie

import app.ad.countdown.dialog.LotteryRedPacketSucFragment
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class AdRewardCallback(val fragment: MirorioFragment, private val rewardAmount: Float) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        if (resultCode == -1) {
            // -1 opens the reward dialog before the game goes on
            fragment.tracker.show(
                LotteryRedPacketSucFragment.newInstance(rewardAmount),
                fragment.parentFragmentManager,
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 16),
                MirorioRestartCallback(this)
            )
        } else {
            // For any other code, the scratch button is clicked again only when isChecked is set,
            // and progress is applied in both cases.
            if (fragment.isChecked)
                fragment.viewBinding.binding.scratchButton.performClick()

            fragment.applyProgress()
        }
    }

}
