/*
 * Callbacks that report a lottery type as selected or as chosen.
 */
package app.lottery.wiring.listener

import com.mc.cpyr.module_lottery.mvvm.view.LotteryType

interface LotteryTypeListener {
    fun onTypeSelected(type: LotteryType)
    fun onTypeChosen(type: LotteryType)
}
