/*
 * Integer callback that ignores its argument and runs the fragment's result animation, then its
 * win effect.
 */
package app.lottery.wiring

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryResetLambda(private val fragment: LotteryFragment) : (Int) -> Unit {

    override fun invoke(it: Int) {
        LotteryFragment.animateResultView(fragment)
        LotteryFragment.playWinEffect(fragment)
    }
}
