/*
 * Runs the start check as a suspend function. It restarts a job that ticks the progress value,
 * runs the state holder's registryCheck, and waits out whatever is left of 8 seconds for the ad
 * flag. Then it reports true.
 */
package app.scenes.signalboost

import app.screen.model.ValueConsumer
import app.util2.launchCatching
import kotlinx.coroutines.delay

/** 启动检测扫描 */
class StartCheckLambda(private val viewModel: SignalBoostViewModel, private val onResult: ValueConsumer<Boolean>) : suspend () -> Unit {
    override suspend operator fun invoke() {

        val startTime = System.currentTimeMillis()
        // ①  实时百分比进度
        viewModel.percentJob?.cancel()
        viewModel.percentJob = viewModel.launchCatching {
            delay(50)
            while (true) {
                val curProgress = viewModel.progress.value ?: 0f
                // Adds 5 while the value is at most 99, so 95 becomes 100 and is clamped to 99.
                // From 99 on it stays 99.
                val currentIncrement = if (curProgress <= 99f) curProgress + 5f else curProgress
                viewModel.progress.value = currentIncrement.coerceAtMost(99f)
                delay(50)
            }
        }

        // ② 启动检测
        viewModel.stateHolder.state.value.registryCheck()
        
        // ③ 实时检测时间是否足够，如果不够在等一等
        val endTime =System.currentTimeMillis()
        // 时间小于广告等待时间，那我们等广告载入
        val minTimeLoadAd = 8_000L
        val usedTime = endTime - startTime
        if(usedTime < minTimeLoadAd){
            // If the check took 3000 ms, this waits up to 5000 ms. Its result is not used, so
            // onResult gets true either way.
            viewModel.waitAdLoadEnd(minTimeLoadAd - usedTime)
        }
        onResult.accept(true)

    }

}
