/*
 * Counts down a connection timeout in one-second ticks, publishing elapsed time as a 0–100
 * progress value on the view model. Once the timeout has passed, it logs, shows a toast, updates
 * the UI state and reports an unsuccessful finish.
 */
package app.wifi.connecting

import app.input.util.AppLog
import app.ui.toast.ToastUtils
import app.util.codec.StringDecoder
import com.vellafen.sceneslib.manager.network.NetworkState
import app.util.coroutines.CoroutineUtils

class ConnectTimeoutAction (
    private val viewModel: ConnectingViewModel,
    private val timeoutMillis: Long,
    private val uiState: ConnectingUiState
) {



    suspend fun run() {
        val startTime = System.currentTimeMillis()
        // The first progress value is published only after this initial one-second wait.
        CoroutineUtils.delay(1000)

        // Elapsed time is sampled once per tick and used for both the timeout check and the progress
        var elapsed = System.currentTimeMillis() - startTime
        while (elapsed < timeoutMillis) {
            // For example, 3000 ms of a 10000 ms timeout gives 30f; the loop exits before 100f is
            // reached.
            val currentProgress = 100f * elapsed / timeoutMillis
            viewModel.progress.value = currentProgress
            CoroutineUtils.delay( 1000 )
            elapsed = System.currentTimeMillis() - startTime
        }

        AppLog.logMessage(StringDecoder.decode(byteArrayOf(), 48), StringDecoder.decode(byteArrayOf(), 109))

        val timeoutMessage = StringDecoder.decode(byteArrayOf(), 211)
        ToastUtils.showToast(timeoutMessage)


        val errorState = NetworkState.ERROR_TIMEOUT
        uiState.updateState( 5 )
        // The finish is reported only after the UI state update, and always as a failure.
        viewModel.connectFinish(
            dialog = uiState,
            success = false
        )
    }


}
