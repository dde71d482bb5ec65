package app.phrase.ui.counter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import phrase.model.PhraseViewModel

/** 预加载题目 */
suspend fun PhraseViewModel.preloadPhrases() {
    repository().progressDao().initialize()

    val repository = repository()
    stateFlow.value = withContext(Dispatchers.IO) {
        repository.loadProgress()
    }
}
