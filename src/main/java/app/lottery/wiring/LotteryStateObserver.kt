/*
 * Watches the lottery wheel's animation events through the holder's fragment. A start event logs
 * and advances prizeIndex. An end event logs and then takes one of two paths. When prizeIndex is
 * exactly 5, it resets the counter and requests an ad whose status goes to an AdStatusHandler
 * wrapped in AdStatusCallback. Otherwise it calls showSpinDialog with the current result's prize
 * and GaugeController.instance.collect().
 */
package app.lottery.wiring
import app.util.codec.StringDecoder as ObfuscationKeys

import androidx.lifecycle.Observer
import app.ad.reward.AdLoader
import app.animation.effect.AnimationEvent
import app.award.model.GaugeController
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryStateObserver<T>(val owner: LotteryPageHolder) : Observer<T> {

    override fun onChanged(value: T) {
        // Any value that is not an AnimationEvent throws ClassCastException here.
        val event = value as AnimationEvent
        // 表明转圈开始
        if (event.isStart()) {
            LotteryFragment.getLogger(owner.fragment)
                .log(ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 18))
            owner.fragment.prizeIndex++
        } else if (event.isEnd()) {//转圈结束
            LotteryFragment.getLogger(owner.fragment)
                .log(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 119))
            if (owner.fragment.prizeIndex == 5) {
                //请求广告
                owner.fragment.prizeIndex = 0
                val listener = AdStatusHandler(this)
                AdLoader.requestAd(
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 234), owner.fragment.childFragmentManager,
                    AdStatusCallback(listener)
                )
            } else {
                // With no lotteryResult, no dialog is shown.
                owner.fragment.lotteryResult
                    ?.let {
                        LotteryFragment.showSpinDialog(
                            owner.fragment, it.prize,
                            GaugeController.instance.collect()
                        )
                    }
            }
        }
    }
}
