/*
 * Holds the signal-boost screen's progress LiveData, an adLoaded flag that other code sets, and
 * two coroutine jobs that are cancelled when the view model is cleared. waitAdLoadEnd lets a
 * caller suspend until the flag turns true or a timeout passes.
 */
package app.scenes.signalboost

import app.base.mvvm.UiEventViewModel
import app.data.ActiveStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import androidx.lifecycle.MutableLiveData

/**
 * 信号增强 ViewModel，持有 loadJob 与 percentJob
 */
class SignalBoostViewModel(val stateHolder: ActiveStatus) : UiEventViewModel() {

    /**
     * 实时进度（0 - 99）
     */
    val progress = MutableLiveData<Float>()

    var adLoaded = false

    var loadJob: Job? = null

    var percentJob: Job? = null

    override fun onCleared() {
        // 停止任务
        loadJob?.cancel()
        percentJob?.cancel()
    }

    // 等待广告加载完成，超时返回 false
    suspend fun waitAdLoadEnd(timeoutMs:Long): Boolean {
        // Polls every 100 ms. With timeoutMs 3000 that is about 30 checks, and then
        // withTimeoutOrNull yields null, which maps to false.
        return withTimeoutOrNull(timeoutMs) {
            while(!adLoaded){
                delay(100)
            }
            true
        } ?: false
    }
}
