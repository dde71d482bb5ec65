package app.ui.splash

import app.livedata.GoldLiveData
import app.base.mvvm.UiEventViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SplashViewModel : UiEventViewModel() {
    val progress = GoldLiveData<Float>()
    private var job: Job? = null

    override fun onCleared() {
        job?.cancel()
    }

    /** Shows the progress of [timeout] ms ([loadTimeout]) until the model is cleared. */
    fun loadCatching2(timeout: Long) {
        job?.cancel()
        job = launch { loadTimeout(timeout) }
    }

    // Publishes the elapsed share of the timeout in percent every 100 ms until the timeout has passed.
    suspend fun loadTimeout(timeout: Long) {
        val start = System.currentTimeMillis()

        delay(100)
        while (true) {
            val elapsed = System.currentTimeMillis() - start
            if (elapsed >= timeout) return
            val p = elapsed.toFloat()
            progress.postValue((p * 100.0f) / timeout.toFloat())
            delay(100)
        }
    }
}
