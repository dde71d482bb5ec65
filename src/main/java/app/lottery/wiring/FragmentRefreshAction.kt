/*
 * Refresh callback that ignores its state argument, animates the result view, then plays the win
 * effect.
 */
package app.lottery.wiring

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class FragmentRefreshAction(
        private val fragment: LotteryFragment
) : Function1<Int, Unit> {

    override operator fun invoke(state: Int) {
        LotteryFragment.animateResultView(fragment)
        LotteryFragment.playWinEffect(fragment)
    }
}
