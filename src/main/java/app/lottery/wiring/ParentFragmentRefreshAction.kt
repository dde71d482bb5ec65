/*
 * Refresh callback that ignores its state, animates the result view, then plays the win effect,
 * reading the fragment from its holder at call time.
 */
package app.lottery.wiring

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class ParentFragmentRefreshAction(
        private val fragmentHolder: FragmentHolder
) : Function1<Int, Unit> {

    override operator fun invoke(state: Int) {
        LotteryFragment.animateResultView(fragmentHolder.fragment)
        LotteryFragment.playWinEffect(fragmentHolder.fragment)
    }
}
