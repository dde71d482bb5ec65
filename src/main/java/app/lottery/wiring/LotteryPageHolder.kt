package app.lottery.wiring

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** The lottery page as its animation observers and callbacks reach it. */
class LotteryPageHolder(val fragment: LotteryFragment)

typealias LotteryWalletHolder = LotteryPageHolder

typealias FragmentHolder = LotteryPageHolder
