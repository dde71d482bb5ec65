/*
 * Prepares the progress store, then loads progress on the IO dispatcher and publishes it to
 * stateFlow. The wrapper returns a lambda that runs this load.
 */
package app.phrase.ui.counter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** 预加载题目 */
suspend fun PhraseViewModel.preloadPhrases() {
    // Initialization runs first, on the caller's context.
    repository().progressDao().initialize()

    val repository = repository()
    stateFlow.value = withContext(Dispatchers.IO) {
        repository.loadProgress()
    }
}

/** [preloadPhrases] as the view model starts it. */
fun PreloadPhrasesCoroutine(viewModel: PhraseViewModel, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { viewModel.preloadPhrases() }
