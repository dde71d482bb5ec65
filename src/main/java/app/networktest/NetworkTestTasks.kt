package app.networktest

import androidx.lifecycle.LifecycleOwner
import app.network.client.ServerSetting
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The speed test's three steps, as the scene runner runs them (true: the step went through).

/** Prepare: the progress starts over. */
class PrepareTestTask(private val viewModel: NetworkTestViewModel, continuation: Continuation<*>?) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        viewModel.progress.value = 0f
        delay(200)
        return true
    }
}

/**
 * Speed: downloads from the server setting's address ([ServerSetting], this machine unless set),
 * the speed posted as the bytes come ([TaskProgressListener]); stopped after 5 s ([DownloadTimeoutTask]).
 */
class SpeedTestTask(
    private val viewModel: NetworkTestViewModel,
    private val owner: LifecycleOwner,
    continuation: Continuation<*>?
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = coroutineScope {
        val url = ServerSetting.baseUrl
        val manager = NetworkDownloadManager(url)
        viewModel.downloadManager = manager
        val timeout = launch { DownloadTimeoutTask(viewModel).execute() }
        val done = suspendCoroutine<Boolean> { cont ->
            manager.progressListener = TaskProgressListener(url, Ref.LongRef(), System.currentTimeMillis(), cont, viewModel, owner)
            manager.start()
        }
        timeout.cancel()
        done
    }
}

/** Result: the last speed measured is the result. */
class ResultTestTask(private val viewModel: NetworkTestViewModel, continuation: Continuation<*>?) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        viewModel.resultDetail.value = viewModel.speedResult.value
        return TaskDataJob(viewModel).execute()
    }
}
