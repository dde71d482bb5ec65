package app.phrase.ui.counter

import app.phrase.data.GetPhraseDataContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the next question ([GetPhraseDataContinuation]) into the page's grid. */
fun NewsMultiBinding(viewModel: PhraseViewModel, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    viewModel.phraseLiveData.value = GetPhraseDataContinuation(viewModel.repository())()
}
