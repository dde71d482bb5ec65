/*
 * Handles a successful load by casting the response to a String (anything else throws
 * ClassCastException) and parsing it with Gson into a SyncConfig. The config is then published to
 * the view model with a countdown. Empty text, or a config whose timestamp DateUtils reports as a
 * different day, is replaced by the default awards and a countdown of 30.
 */
package app.lottery.viewmodel

import app.di.AppGraph
import app.lottery.goldfly.DateUtils
import app.sync.config.SyncConfig
import io.reactivex.rxjava3.functions.Consumer

class LotteryDataConsumer<T>(private val viewModel: LotteryViewModel) :
    Consumer<Any> {

    override fun accept(response: Any) {
        val resultStr = response as String
        if (resultStr.isNotEmpty()) {
            val configInfo = AppGraph.baseAppComponent.gson().fromJson(resultStr, SyncConfig::class.java)
            if (DateUtils.isDifferentDay(configInfo.timestamp)) {
                val awards = viewModel.createDefaultAwards()
                viewModel.lotteryInfo.value = awards
                viewModel.countdown.value = 30
            } else {
                // On the same day the stored progress is kept and the countdown comes from the
                // config's own timeoutSeconds.
                viewModel.lotteryInfo.value = configInfo
                viewModel.countdown.value = configInfo.timeoutSeconds
            }
        } else {
            val awards = viewModel.createDefaultAwards()
            viewModel.lotteryInfo.value = awards
            viewModel.countdown.value = 30
        }
    }
}
